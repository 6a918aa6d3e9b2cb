package com.weltarex.rt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

/**
 * Pantalla del promedio: graba y calcula como RTActivityOctaves, y muestra la media de las
 * bandas de 2000 y 4000 Hz.
 */
public class RTActivity extends RTActivityOctaves {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_average);
		
		miButton_rt = (Button) findViewById(R.id.button_rt);
		miButton_rt.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);
		textView_t_average_2000_4000 = (TextView) findViewById(R.id.textView_t_average_2000_4000);
	}
	
	@Override
	public void calcularRT(){
		super.calcularRT();
		// calcularRT deja x_byte a null cuando la grabacion no tenia palmada que medir
		if (x_byte == null){
			return;
		}
		reverbTime_average_2000_4000=(reverbTime_2000 + reverbTime_4000)/2;
		textView_t_average_2000_4000.setText(Double.toString(nDecimales(reverbTime_average_2000_4000, 2)));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		if (item.getItemId() == R.id.item1)
		{
			// Pasa a RTActivityOctaves y cierra esta, como hace item3 en la otra pantalla.
			Intent miIntent = new Intent(this,RTActivityOctaves.class);
			startActivity(miIntent);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
