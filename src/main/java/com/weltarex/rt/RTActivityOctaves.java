package com.weltarex.rt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weltarex.butterworth.Butterworth_2;
import com.weltarex.butterworth.Butterworth_4;
import com.weltarex.butterworth.Butterworth_8;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class RTActivityOctaves extends Activity {
	public int duracion;
	public byte[] x_byte;
	public int tam_125,tam_250,tam_500,tam_1000,tam_2000, tam_4000;
	public int posicion_dBStart_125,posicion_dBEnd_125,posicion_dBStart_250,posicion_dBEnd_250,posicion_dBStart_500,posicion_dBEnd_500;
	public int posicion_dBStart_1000,posicion_dBEnd_1000,posicion_dBStart_2000,posicion_dBEnd_2000,posicion_dBStart_4000,posicion_dBEnd_4000;
	public Double[] A_125,A_250,A_500, A_1000,A_2000,A_4000, B_125,B_250,B_500, B_1000,B_2000,B_4000; 

	public Button miButton_rt;
	public boolean isRecording = false;
	public long totalAudioLen;	
	public static final int RECORDER_BPP = 16;	
	public static final String AUDIO_RECORDER_FILE_EXT_WAV = ".wav";
	public static final String AUDIO_RECORDER_FOLDER = "RT";
	public static final String AUDIO_RECORDER_TEMP_FILE = "record_temp.raw";
	public static final int RECORDER_SAMPLERATE = 44100;
	public static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
	public static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	public AudioRecord recorder = null;
	public Thread recordingThread = null;
	public int bufferSize;
	public String nombreFileGlobal;
	public boolean haPulsado = true;
	public TextView textView_t_125,textView_t_250,textView_t_500,textView_t_1000,textView_t_2000,textView_t_4000;
	public TextView textView_t_average_2000_4000;
	
	 /* Here we declare the parameters for calculate the RT > - 5dB and RT < -15dB */
	public  int dBStart=-5;
	public  int dBEnd=-15;	
	public double reverbTime_125=0,reverbTime_250=0, reverbTime_500=0,reverbTime_1000=0,reverbTime_2000=0,reverbTime_4000=0; 
	public double reverbTime_average_2000_4000=0;
	
	public static final String CSV_FOLDER = "RT/CSV";
	
	/**Called when the activity is first created. */ 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE,RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
		miButton_rt = (Button) findViewById(R.id.button_rt);
		miButton_rt.getBackground().setColorFilter(Color.GREEN,PorterDuff.Mode.MULTIPLY);

		
		textView_t_125 = (TextView) findViewById(R.id.textView_t_125); 
		textView_t_250 = (TextView) findViewById(R.id.textView_t_250); 
		textView_t_500 = (TextView) findViewById(R.id.textView_t_500); 
		textView_t_1000 = (TextView) findViewById(R.id.textView_t_1000); 
		textView_t_2000 = (TextView) findViewById(R.id.textView_t_2000); 
		textView_t_4000 = (TextView) findViewById(R.id.textView_t_4000); 
		textView_t_average_2000_4000 = (TextView) findViewById(R.id.textView_t_average_2000_4000); 


	}
	
	public void rt (View v) {
		
		// haPulsado true means the next press starts a recording; false means it stops one.
		if (haPulsado){
			miButton_rt.setText("STOP");
			haPulsado=false;	
			duracion=0;
			startRecording();
			
		}else{
			miButton_rt.setText("START");
			haPulsado=true;
			/*Si la duracion es suficiente muestra resultados, 
			 * si no pide repetir y borra el file*/
			if (duracion>10){
				stopRecording();
				// x_byte queda a null si no se pudo leer el fichero temporal
				if (x_byte != null){
					mostrarResultados();
				}else{
					Toast.makeText(getApplicationContext(), R.string.repita, Toast.LENGTH_SHORT).show();
					borrarFile();
				}
				
			}else {
				Toast.makeText(getApplicationContext(), R.string.repita, Toast.LENGTH_SHORT).show();
				stopRecording();
				borrarFile();
				
			}
			
		}
		
		
		
	}
	
	public String getNombreFile() {
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,AUDIO_RECORDER_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		// Each call makes a new millisecond-stamped name and overwrites nombreFileGlobal, so
		// borrarFile removes only the most recent one.
		nombreFileGlobal=file.getAbsolutePath() + "/" + System.currentTimeMillis() + AUDIO_RECORDER_FILE_EXT_WAV;
		return (nombreFileGlobal);
	}
	
	public String setNombreFile(String nombre) {
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,AUDIO_RECORDER_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + nombre + AUDIO_RECORDER_FILE_EXT_WAV);
	}
	
    public String setNombreFileSinTiempo(String nombre) {
		
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,AUDIO_RECORDER_FOLDER);
		
		if(!file.exists()){
				file.mkdirs();
		}
		
		return (file.getAbsolutePath() + "/" + nombre + AUDIO_RECORDER_FILE_EXT_WAV);
		
		
	}
	
	public String getTempNombreFile() {
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,AUDIO_RECORDER_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		// This deletes record_temp.raw at the storage root, while the returned path is inside the
		// RT folder. So calling this again after recording leaves the recorded temp data in place,
		// which stopRecording relies on when it copies and then reads the temp file.
		File tempFile = new File(filepath,AUDIO_RECORDER_TEMP_FILE);
		
		if(tempFile.exists()){
			tempFile.delete();
		}
		
		return (file.getAbsolutePath() + "/" + AUDIO_RECORDER_TEMP_FILE);
	}
	
	public void startRecording(){
		
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,RECORDER_SAMPLERATE, RECORDER_CHANNELS,RECORDER_AUDIO_ENCODING, bufferSize);
		recorder.startRecording();
		Log.d("startRecording()","Grabando...");
		isRecording = true;
		recordingThread = new Thread(new Runnable() {
			@Override
			public void run(){
				escribirWavTempFile();
			}
		}, "AudioRecorder Thread");
		recordingThread.start();
		Log.d("startRecording()","Escribiendo el fichero de audio...");

	}
	
	public void escribirWavTempFile(){
		
		String fileNombre=getTempNombreFile();
		FileOutputStream os = null;
		
		try{
			os = new FileOutputStream(fileNombre);
		} catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		
		byte data[] = new byte[bufferSize];
		int read;
		
		if(null != os){
			while(isRecording){
				read =recorder.read(data, 0, bufferSize);
				duracion++;
				//solo se escribe si la lectura no ha devuelto error
                if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                	
                    try {
                        os.write(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
			}
			
			try{
				os.close();
			} catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void stopRecording(){
		
		if(null != recorder){
			// Cleared before stop() so the writer thread's loop ends after its current read.
			isRecording = false;
			recorder.stop();
			// Waits for the writer thread's last read and write before the recorder is released and
			// the temp file is copied and deleted.
			try{
				recordingThread.join();
			} catch(InterruptedException e){
				e.printStackTrace();
			}
			Log.d("stopRecording()","Hemos parado de grabar");
			recorder.release();
			recorder = null;
			recordingThread = null;
		}
		// Order matters: the WAV copy and the byte array both read the temp file, so it is deleted
		// only after both. getNombreFile also picks the name that borrarFile later deletes.
		escribirWavFile(getTempNombreFile(),getNombreFile());
		Log.d("stopRecording()","Hemos copiado el fichero desde el archivo temporal al archivo que usamos");
		construirArrayDeBytesDesdeWav(getTempNombreFile());
		borrarTempFile();
	}
	
	public void borrarTempFile(){
		File file=new File(getTempNombreFile());
		file.delete();
	}
	
	public void borrarFile(){
		File file=new File(nombreFileGlobal);
		file.delete();
	}
	
	public void escribirWavFile(String inFileNombre,String outFileNombre){
		
		FileInputStream in=null;
		FileOutputStream out=null;
		long longSampleRate = RECORDER_SAMPLERATE;
		int channels=1;
		// 16 bits * 44100 Hz * 1 channel / 8 = 88200 bytes per second.
		long byteRate = RECORDER_BPP * RECORDER_SAMPLERATE * channels /8;
		byte[] data = new byte[bufferSize];
		
		try{
			in = new FileInputStream(inFileNombre);
			out = new FileOutputStream(outFileNombre);	
			totalAudioLen = in.getChannel().size();
			
			// The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
			// plus the audio. For example, 88200 audio bytes give 88236.
			long totalDataLen = totalAudioLen + 36;
			escribirHeadDeWavFile(out,totalAudioLen,totalDataLen,longSampleRate, channels,byteRate);
			
			while(in.read(data) != -1){
				out.write(data);
			}
			
			in.close();
			out.close();
		} catch(FileNotFoundException e){
			e.printStackTrace();
		} catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public void escribirWavDesdeArrayDeBytes(byte[] array,String outFileNombre){
		FileOutputStream out=null;
		long longSampleRate = RECORDER_SAMPLERATE;
		int channels=1;
		long byteRate = RECORDER_BPP * RECORDER_SAMPLERATE * channels /8;
		try{
			out = new FileOutputStream(outFileNombre);
			// Reuses the length of the last recording for the header, not array.length.
			long totalDataLen = totalAudioLen + 36;
			escribirHeadDeWavFile(out,totalAudioLen,totalDataLen,longSampleRate, channels,byteRate);
			out.write(array);
			out.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		} catch(IOException e){
			e.printStackTrace();
		}	
	}
	
	public void escribirWavDesdeArrayDeDoubles(double[] array,String outFileNombre){
		FileOutputStream out=null;
		long longSampleRate = RECORDER_SAMPLERATE;
		int channels=1;
		long byteRate = RECORDER_BPP * RECORDER_SAMPLERATE * channels /8;
		
		try{
			out = new FileOutputStream(outFileNombre);
			
			long totalAudioLen = array.length;
			long totalDataLen = array.length + 36;
			escribirHeadDeWavFile(out,totalAudioLen,totalDataLen,longSampleRate, channels,byteRate);
			
			byte []array_convertido_en_bytes=new byte[array.length];
			for(int n=0;n<array.length;n++)
			{
				// The cast keeps only the low 8 bits of each integer part, so values outside
				// -128..127 wrap.
				array_convertido_en_bytes[n]=(byte) array[n];
			}
			out.write(array_convertido_en_bytes);
			out.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		} catch(IOException e){
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * Esta funcion escribe los bytes de cabecera necesarios para hacer un fichero *.wav
	 * @throws IOException
	 */
	public void escribirHeadDeWavFile(FileOutputStream out,long totalAudioLen,long totalDataLen, long longSampleRate,int channels,long byteRate) throws IOException{
		byte[]header = new byte[44];
		header[0] = 'R';
		header[1] = 'I';
		header[2] = 'F';
		header[3] = 'F';
		header[4] = (byte)(totalDataLen & 0xff);
		header[5] = (byte)((totalDataLen >> 8) & 0xff);
		header[6] = (byte)((totalDataLen >> 16) & 0xff);
		header[7] = (byte)((totalDataLen >> 24) & 0xff);
		header[8] = 'W';
		header[9] = 'A';
		header[10] = 'V';
		header[11] = 'E';
		header[12] = 'f';
		header[13] = 'm';
		header[14] = 't';
		header[15] = ' ';
		header[16] = 16;
		header[17] = 0;
		header[18] = 0;
		header[19] = 0;
		header[20] = 1; //formato de audio, es un entero de 16 bits
		header[21] = 0; 
		header[22] = (byte) channels;//numero de canales
		header[23] = 0;
		header[24] = (byte)(longSampleRate & 0xff);
		header[25] = (byte)((longSampleRate >> 8) & 0xff);
		header[26] = (byte)((longSampleRate >> 16) & 0xff);
		header[27] = (byte)((longSampleRate >> 24) & 0xff);
		header[28] = (byte)(byteRate & 0xff);
	    header[29] = (byte)((byteRate >> 8) & 0xff);
	    header[30] = (byte)((byteRate >> 16) & 0xff);
	    header[31] = (byte)((byteRate >> 24) & 0xff);
	    header[32] = (byte)(channels * RECORDER_BPP / 8); //block align
	    header[33] = 0;
	    header[34] = RECORDER_BPP;
	    header[35] = 0;
	    header[36] = 'd';
	    header[37] = 'a';
	    header[38] = 't';
	    header[39] = 'a';
	    header[40] = (byte)(totalAudioLen & 0xff);
	    header[41] = (byte)((totalAudioLen >> 8) & 0xff);
	    header[42] = (byte)((totalAudioLen >> 16) & 0xff);
	    header[43] = (byte)((totalAudioLen >> 24) & 0xff); 
	    out.write(header,0,44);
	}
	
	public void construirArrayDeBytesDesdeWav(String inFileNombre){
		
		byte[] data = new byte[bufferSize];
		FileInputStream in;
		ByteArrayOutputStream out;
		x_byte=null;
		try{
			in=new FileInputStream(inFileNombre);
			out=new ByteArrayOutputStream();
			
			try{
				while(in.read(data) != -1){
					out.write(data);
				}	
				// If reading fails, the exception is swallowed and x_byte stays null, so rt asks
				// for a repeat.
				x_byte=out.toByteArray();
				in.close();
				out.close();
				
			}catch(Exception e){
				
			}
		}catch(Exception e){
			
		}
	}
	
	public void mostrarResultados(){
		AlertDialog.Builder dialogo  = 
                new AlertDialog.Builder(this);
		dialogo.setTitle(R.string.tiempo_de_reverberacion);
		dialogo.setMessage(R.string.quieres_calcular);
   

        dialogo.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogo,int id) {
				dialogo.cancel();	
				calcularRT();
				}
		});


        dialogo.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogo, int id) {
				borrarFile();
				dialogo.cancel();	
				}
			});

        dialogo.create();
        dialogo.show();
	}
	
	public void calcularRT(){
		
		// The WAV file is deleted before the analysis, which works only from x_byte, loaded
		// earlier by stopRecording.
		borrarFile();
		/*Pongo a cero los primeros y ultimos 0.25 segundos de audio, esto se hace porque al pulsar el boton start
		 * o el stop se puede generar un pitido que se metera en el audio
		 */
		x_byte=limpiarPrincipioYFinal(x_byte,0.25);
		
		
		
		double[] x_double=redimensionarArrayfromBytesToDoubles(x_byte);
		
		
		
        
		/*Ahora enventano el fichero, es decir, borro todos los valores del
		 * principio y todos los valores del final que sean ruido de fondo
		 */
		
		int ruido_fondo_principio=300;//umbral magico
		int ruido_fondo_final=100;//umbral magico
		x_double=enventanarArrayDeDoubles(x_double, ruido_fondo_principio,ruido_fondo_final);
		
		/*Ajusto para que sea multiplo de 32*/
		x_double=hacerArrayDivisiblePor32(x_double);
		
		/*Sin palmada no queda nada que analizar: se descarta la grabacion y se pide repetir*/
		if (x_double.length == 0){
			x_byte=null;
			Toast.makeText(getApplicationContext(), R.string.repita, Toast.LENGTH_SHORT).show();
			return;
		}
		
		/*Ahora normalizo el array*/
		x_double=normalizarArrayDeDoubles(x_double);

		
		/* Aqui hago los Butterworth para obtener los B y A */
		getSetCoeficientes();
			
		double[] y_125=filtroIIR(x_double,125);
		double[] y_250=filtroIIR(x_double,250);
		double[] y_500=filtroIIR(x_double,500);
		double[] y_1000=filtroIIR(x_double,1000);
		double[] y_2000=filtroIIR(x_double,2000);
		double[] y_4000=filtroIIR(x_double,4000);
		
		
		/*El calculo de Schroeder lo hago a partir de un array normalizado de doubles*/
		y_125=schroeder(y_125);
		y_250=schroeder(y_250);
		y_500=schroeder(y_500);
		y_1000=schroeder(y_1000);
		y_2000=schroeder(y_2000);
		y_4000=schroeder(y_4000);
		
		
		
		y_125=normaLogaritmizar(y_125);
		y_250=normaLogaritmizar(y_250);
		y_500=normaLogaritmizar(y_500);
		y_1000=normaLogaritmizar(y_1000);
		y_2000=normaLogaritmizar(y_2000);
		y_4000=normaLogaritmizar(y_4000);
		
		
		posicion_dBStart_125=posiciones(y_125,dBStart);
		posicion_dBEnd_125=posiciones(y_125,dBEnd);
		posicion_dBStart_250=posiciones(y_250,dBStart);
		posicion_dBEnd_250=posiciones(y_250,dBEnd);
		posicion_dBStart_500=posiciones(y_500,dBStart);
		posicion_dBEnd_500=posiciones(y_500,dBEnd);
		posicion_dBStart_1000=posiciones(y_1000,dBStart);
		posicion_dBEnd_1000=posiciones(y_1000,dBEnd);
		posicion_dBStart_2000=posiciones(y_2000,dBStart);
		posicion_dBEnd_2000=posiciones(y_2000,dBEnd);
		posicion_dBStart_4000=posiciones(y_4000,dBStart);
		posicion_dBEnd_4000=posiciones(y_4000,dBEnd);

				
		// Extrapolates the decay between dBStart and dBEnd to a 60 dB fall. The factor 60/(-dBEnd
		// + dBStart) is 60/10 = 6 with -5 and -15. The gap in samples is then turned into seconds
		// at 44100 Hz. For example, crossings at 4410 and 8820 give 4410/44100 = 0.1 s, so RT =
		// 0.6 s.
		reverbTime_125=(60.0/(-dBEnd + dBStart))*(posicion_dBEnd_125 - posicion_dBStart_125)/RECORDER_SAMPLERATE;
		reverbTime_250=(60.0/(-dBEnd + dBStart))*(posicion_dBEnd_250 - posicion_dBStart_250)/RECORDER_SAMPLERATE;
		reverbTime_500=(60.0/(-dBEnd + dBStart))*(posicion_dBEnd_500 - posicion_dBStart_500)/RECORDER_SAMPLERATE;
		reverbTime_1000=(60.0/(-dBEnd + dBStart))*(posicion_dBEnd_1000 - posicion_dBStart_1000)/RECORDER_SAMPLERATE;
		reverbTime_2000=(60.0/(-dBEnd + dBStart))*(posicion_dBEnd_2000 - posicion_dBStart_2000)/RECORDER_SAMPLERATE;
		reverbTime_4000=(60.0/(-dBEnd + dBStart))*(posicion_dBEnd_4000 - posicion_dBStart_4000)/RECORDER_SAMPLERATE;
		textView_t_125.setText(Double.toString(nDecimales(reverbTime_125, 2)));
		textView_t_250.setText(Double.toString(nDecimales(reverbTime_250, 2)));
		textView_t_500.setText(Double.toString(nDecimales(reverbTime_500, 2)));
		textView_t_1000.setText(Double.toString(nDecimales(reverbTime_1000, 2)));
		textView_t_2000.setText(Double.toString(nDecimales(reverbTime_2000, 2)));
		textView_t_4000.setText(Double.toString(nDecimales(reverbTime_4000, 2)));
		
	}
	
	public double[] redimensionarArrayfromBytesToDoubles(byte[] entrada){
		
		double[] salida=new double[entrada.length/2];
		
		int i=0;
		for(int n=0;n<entrada.length;n=n+2)
		{
			//muestra de 16 bits little endian con signo
			salida[i]=entrada[n] & 0xFF | entrada[n+1]<<8;
			i++;
		}
	
		return salida;
	}
		
	public  double[] normalizarArrayDeDoubles(double[] entrada)
	{
		double[] salida=new double[entrada.length];
		for(int n=0;n<entrada.length;n++)
			salida[n]=entrada[n]/Math.pow(2,15);
		
		return salida;
	}
	
	public static double[] enventanarArrayDeDoubles(double[] entrada,int ruido_fondo_principio,int ruido_fondo_final)
	{
		int inicio = 0;
		int fin = 0;

		for (int c=0; c<entrada.length; c++)
		{
			// The thresholds are raw 16-bit counts, because windowing runs before normalization in
			// calcularRT. After division by 32768 no sample could exceed 300 or 100. Only positive
			// excursions count. If nothing exceeds a threshold, inicio or fin stays 0, and with
			// both 0 the result is the single sample entrada[0].
			if (entrada[c] > ruido_fondo_principio)
			{
				inicio = c;
				break;
			}
		}

		// Stops at c = 1, so index 0 is never tested for the end point.
		for (int c=entrada.length-1; c>0; c--)
		{
			if (entrada[c] > ruido_fondo_final)
			{
				fin = c;
				break;
			}
		}

		// If the last loud sample comes before the first one, this length is zero or negative, and
		// the array allocation below throws.
		int duracion = fin - inicio + 1;
		int i=0;

		double[] salida = new double[duracion];


		for (int n=inicio; n<=fin; n++)
		{
			salida[i] = entrada[n];
			i++;
		}    

		return salida;
	}
	
	
	public void getSetCoeficientes()
	{
		Butterworth_2 miButterworth_125 = new Butterworth_2();
		Butterworth_4 miButterworth_250 = new Butterworth_4();
		Butterworth_4 miButterworth_500 = new Butterworth_4();
		Butterworth_4 miButterworth_1000 = new Butterworth_4();
		Butterworth_8 miButterworth_2000 = new Butterworth_8();
		Butterworth_8 miButterworth_4000 = new Butterworth_8();
		
		miButterworth_125.setB_125();
		miButterworth_125.setA_125();
		miButterworth_250.setB_250();
		miButterworth_250.setA_250();
		miButterworth_500.setB_500();
		miButterworth_500.setA_500();
		miButterworth_1000.setB_1000();
		miButterworth_1000.setA_1000();
		miButterworth_2000.setB_2000();
		miButterworth_2000.setA_2000();
		miButterworth_4000.setB_4000();
		miButterworth_4000.setA_4000();
		
		B_125=miButterworth_125.getB_125();
		A_125=miButterworth_125.getA_125();
		
		B_250=miButterworth_250.getB_250();
		A_250=miButterworth_250.getA_250();
		
		B_500=miButterworth_500.getB_500();
		A_500=miButterworth_500.getA_500();
		
		B_1000=miButterworth_1000.getB_1000();
		A_1000=miButterworth_1000.getA_1000();
		
		B_2000=miButterworth_2000.getB_2000();
		A_2000=miButterworth_2000.getA_2000();
		
		B_4000=miButterworth_4000.getB_4000();
		A_4000=miButterworth_4000.getA_4000();
		
		// Each band's coefficient arrays are read with length 2*orden+1, so these sizes must match
		// what the Butterworth objects return.
		tam_125 = 2 * miButterworth_125.orden+1;
		tam_250 = 2 * miButterworth_250.orden+1;
		tam_500 = 2 * miButterworth_500.orden+1;
		tam_1000 = 2 * miButterworth_1000.orden+1;
		tam_2000 = 2 * miButterworth_2000.orden+1;
		tam_4000 = 2 * miButterworth_4000.orden+1;
	}
	
	public static void exportarArrayDeDoublesAFicheroCSV(double[] entrada,String nombreFile)
	{
		
		
		
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,CSV_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		
		// The millisecond prefix keeps repeated exports of the same name from overwriting each
		// other; the SinTiempo variants do overwrite.
		File outFile= new File (file.getAbsolutePath() + "/" + System.currentTimeMillis() + nombreFile + ".csv" );
		
		
		BufferedWriter salida = null;
		
		try {
			
			salida=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}		
		
		for (int n=0;n<entrada.length;n++){
			
			try {
				// Flushing after every value writes each line through at once, at the cost of
				// speed on large arrays.
				salida.write(entrada[n] + "\n");
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				salida.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			salida.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}	
	
	public static void exportarArrayDeBytesAFicheroCSV(byte[] entrada,String nombreFile){
			
		
		
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,CSV_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		
		File outFile= new File (file.getAbsolutePath() + "/" + System.currentTimeMillis() + nombreFile + ".csv" );
		
		
		BufferedWriter salida = null;
		
		try {
			
			salida=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}		
				
		for (int n=0;n<entrada.length;n++){
			
			try {
				
				salida.write(entrada[n] + "\n");
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				salida.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			salida.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void exportarArrayDeDoublesAFicheroCSVSinTiempo(double[] entrada,String nombreFile)
	{
		
		
		
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,CSV_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		
		File outFile= new File (file.getAbsolutePath() + "/" + nombreFile + ".csv" );
		
		
		BufferedWriter salida = null;
		
		try {
			
			salida=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}		
		
		for (int n=0;n<entrada.length;n++){
			
			try {
				salida.write(entrada[n] + "\n");
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				salida.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			salida.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}	
	
	public static void exportarArrayDeBytesAFicheroCSVSinTiempo(byte[] entrada,String nombreFile){
			
		
		
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath,CSV_FOLDER);
		
		if(!file.exists()){
			file.mkdirs();
		}
		
		
		File outFile= new File (file.getAbsolutePath() + "/"  + nombreFile + ".csv" );
		
		
		BufferedWriter salida = null;
		
		try {
			
			salida=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}		
				
		for (int n=0;n<entrada.length;n++){
			
			try {
				
				salida.write(entrada[n] + "\n");
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				salida.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			salida.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Suma a la entrada una copia retardada y atenuada de si misma
	 * @param entrada
	 * @param retardo
	 * @param atenuacion
	 */
	public double[] fxReverb(double[] entrada,int retardo,double atenuacion)
	{
		double [] salida = new double[entrada.length];
		
		for(int n=0;n<entrada.length;n++)
		{
			salida[n]=0;
		}
		
		// Simplifies to salida[m] = entrada[m] + atenuacion*entrada[m-(retardo-2)] for m from
		// retardo-2 up to length-1, with earlier entries left at 0. With retardo = 3 each sample
		// gets a copy of the previous one. retardo must be at least 2.
		int bucle=entrada.length + (1-(retardo-1));
			
		for(int n=0;n<=bucle-1;n++)
		{
			salida[(n+retardo-1)-1]=entrada[(n+retardo-1)-1]+atenuacion*(entrada[(n+retardo-1-(retardo-2))-1]);
		}
		
				
	return salida;
	}
	
	
	/**
	 * Esta funcion se asemeja al funcionamiento del filter() de matlab
	 * @param entrada Array de doubles que le entra al filtro IIR
	 * @param octava Banda de octava cuyos coeficientes B y A se usan
	 * @return Array de doubles con la salida del filtro IIR
	 */
	public double[] filtroIIR(double[] entrada,int octava){
	
		double [] salida = new double[entrada.length];
		
		if(octava==125)
		{
			int tam = tam_125;
			double [] buffer = new double[tam];
		
			for(int n=0;n<entrada.length;n++)
			{
			    int i;
		
			    for(i=0; i<tam-1; i++) 
				{
			    	buffer[i] = buffer[i+1];
				}
			    buffer[tam-1]=0;
		
				for(i=0; i<tam; i++) 
				{
					// Transposed direct form II step, like MATLAB filter() with A[0] taken as 1;
					// A[0] is never read or divided by. After the shift, buffer[0] holds the
					// carried state. Adding x*B[0] makes it the output, and the next loop feeds
					// that output back through A[1..tam-1]. B and A must hold at least tam values.
					buffer[i] = buffer[i] + entrada[n]*B_125[i];
				} 
				for(i=0; i<tam-1; i++) 
				{
					buffer[i+1] = buffer[i+1] - buffer[0]*A_125[i+1];
				}                                         
				salida[n] = buffer[0];
				
			}
			// Only this branch returns early. The others reach the return at the end with the same
			// result. An octava with no branch returns an all-zero array.
			return salida;
		}else if(octava==250){
			int tam = tam_250;
			double [] buffer = new double[tam];
		
			for(int n=0;n<entrada.length;n++)
			{
			    int i;
		
			    for(i=0; i<tam-1; i++) 
				{
			    	buffer[i] = buffer[i+1];
				}
			    buffer[tam-1]=0;
		
				for(i=0; i<tam; i++) 
				{
					buffer[i] = buffer[i] + entrada[n]*B_250[i];
				} 
				for(i=0; i<tam-1; i++) 
				{
					buffer[i+1] = buffer[i+1] - buffer[0]*A_250[i+1];
				}                                         
				salida[n] = buffer[0];
			}
		}else if(octava==500){
			int tam = tam_500;
			double [] buffer = new double[tam];
		
			for(int n=0;n<entrada.length;n++)
			{
			    int i;
		
			    for(i=0; i<tam-1; i++) 
				{
			    	buffer[i] = buffer[i+1];
				}
			    buffer[tam-1]=0;
		
				for(i=0; i<tam; i++) 
				{
					buffer[i] = buffer[i] + entrada[n]*B_500[i];
				} 
				for(i=0; i<tam-1; i++) 
				{
					buffer[i+1] = buffer[i+1] - buffer[0]*A_500[i+1];
				}                                         
				salida[n] = buffer[0];
			}
		}else if(octava==1000){
			int tam = tam_1000;
			double [] buffer = new double[tam];
		
			for(int n=0;n<entrada.length;n++)
			{
			    int i;
		
			    for(i=0; i<tam-1; i++) 
				{
			    	buffer[i] = buffer[i+1];
				}
			    buffer[tam-1]=0;
		
				for(i=0; i<tam; i++) 
				{
					buffer[i] = buffer[i] + entrada[n]*B_1000[i];
				} 
				for(i=0; i<tam-1; i++) 
				{
					buffer[i+1] = buffer[i+1] - buffer[0]*A_1000[i+1];
				}                                         
				salida[n] = buffer[0];
			}
		}else if(octava==2000){
			int tam = tam_2000;
			double [] buffer = new double[tam];
		
			for(int n=0;n<entrada.length;n++)
			{
			    int i;
		
			    for(i=0; i<tam-1; i++) 
				{
			    	buffer[i] = buffer[i+1];
				}
			    buffer[tam-1]=0;
		
				for(i=0; i<tam; i++) 
				{
					buffer[i] = buffer[i] + entrada[n]*B_2000[i];
				} 
				for(i=0; i<tam-1; i++) 
				{
					buffer[i+1] = buffer[i+1] - buffer[0]*A_2000[i+1];
				}                                         
				salida[n] = buffer[0];
			}
		}else if(octava==4000){
			int tam = tam_4000;
			double [] buffer = new double[tam];
		
			for(int n=0;n<entrada.length;n++)
			{
			    int i;
		
			    for(i=0; i<tam-1; i++) 
				{
			    	buffer[i] = buffer[i+1];
				}
			    buffer[tam-1]=0;
		
				for(i=0; i<tam; i++) 
				{
					buffer[i] = buffer[i] + entrada[n]*B_4000[i];
				} 
				for(i=0; i<tam-1; i++) 
				{
					buffer[i+1] = buffer[i+1] - buffer[0]*A_4000[i+1];
				}                                         
				salida[n] = buffer[0];
			}
		}
		
		return salida;	
	}
	
	/**
	 * Calculo Schroeder en base a un array de doubles
	 * Entrada array de doubles
	 * Salida array de doubles
	 */
	public double[] schroeder(double[] entrada)
	{
		double[] salida = new double[entrada.length];		
		
		for(int n=0;n<entrada.length;n++)
		{			
			salida[n]=entrada[n]*entrada[n];
		}
		
		int i=0;
		//Calculo el Schroeder, metodo acumulado
		double y_ultima = salida[0];
		for (int k = 0; k <entrada.length - 1; k++) 
		{
		   y_ultima += salida[++i] ;
		   salida[i] = y_ultima;
		}
		return salida;
	}
	
	/**
	 * Normalizo respecto al maximo y logaritmizo
	 * Entrada doubles
	 * Salida doubles
	 */
	public double[] normaLogaritmizar(double[] entrada)
	{
		double[] salida=new double[entrada.length];
		
		//logaritmo normalizado 10log10(1-y/max(y));
		
		//Me quedo con el valor maximo de la muestra
		double max=entrada[0];
		for(int i=0;i<entrada.length-1;i++)
		{
			if(entrada[i+1]>max)
			{
				max=entrada[i+1];
			}
		}
		
		//Divido todas las muestras por el valor maximo
		for(int i=0;i<entrada.length;i++)
		{
			// Because the input is a running energy sum, 1 - y/max is the share of energy still to
			// come. The curve starts near 0 dB and falls to 10*log10(0), which is -Infinity, at
			// the sample holding the maximum. If every input value is 0, max is 0 and 0/0 gives
			// NaN.
			salida[i] = 10*Math.log10(1-( entrada[i] / max ));
		}
		
		return salida;
	}
	
	
	/**
	 * Desde donde hasta donde calculo el tiempo de reverberacion
	 * Entrada: double[] que es el array
	 * 			dBStart_End es el inicio y el final del calculo
	 * Salida: int posicion en donde sucede el dBStart_End
	 */
	public int posiciones(double[] entrada,int dB_Start_End)
	{
		 int i=0;
		 double[]aux= new double[entrada.length];
		 
		 
		// Resto dBStart a todo el array y guardo en una nueva variable
		for(i=0;i<entrada.length;i++)		
			aux[i]=Math.abs(entrada[i]-dB_Start_End);		
		
		//Busco la diferencia mas pequeña (iniciada con aux[0]) y me quedo con su indice
		double lugar=aux[0];
		i=-1;
		for(int u=0;u<aux.length-1;u++)
		{
			if(aux[u+1]<lugar)
			{
				lugar=aux[u+1];
				i=u;
			}
		}
		
		 // Gives the index of the smallest difference plus one. The smallest difference sits at
		 // u+1 and i holds u, so this is i+2. If aux[0] is already the smallest, i stays -1 and
		 // it is 1. The strict < keeps the first of equal minima.
		 return i+2;
	}
	
	/**
	 * Funcion para poner a cero n segundos al principio y al final
	 * @param entrada Array de bytes que le entra a la funcion
	 * @param segundos double que indica cuantos segundos se cortan, si es > 1 es en enteros, si es < 1 es en fraccion
	 * @return Array de bytes con la salida de la funcion. Este array tiene el principio y el final a cero.
	 */
	public byte[] limpiarPrincipioYFinal(byte[] entrada,double segundos) {
		
		// Two bytes per 16-bit sample. With 0.25 s this is 44100*0.25*2 = 22050 bytes, or 11025
		// samples, at each end. The array is changed in place. An input shorter than casillas_int
		// bytes overruns the first loop.
		double casillas=RECORDER_SAMPLERATE*segundos*2;
		int casillas_int=redondear(casillas);
		
		for(int n=0;n<casillas_int;n++)
			entrada[n]=0;
		
		for(int n=entrada.length-casillas_int;n<entrada.length;n++)
			entrada[n]=0;
		
		return entrada;
	}
	
	public static int redondear(double sinRedondear){
		// Math.round rounds halves up and returns a long, which is cast to int here.
		return (int)Math.round(sinRedondear);
	}
	
	/**
	 * Redondea un double al numero de decimales indicado
	 */
	public static double nDecimales(double sinRedondear,int cuantosDecimales)
	{
		// new BigDecimal(double) uses the exact binary value, so 0.125 gives 0.13 but 1.005 gives
		// 1.0, since the stored double is just below 1.005.
		BigDecimal redondeado = new BigDecimal(sinRedondear).setScale(cuantosDecimales,BigDecimal.ROUND_HALF_UP);
		return redondeado.doubleValue();
	}
	
	/**
	 * Funcion para interpolar un array de doubles. 
	 * Se cogen todos los valores pares
	 * Se divide entre dos el array
	 */
	public static double[] interpolar(double[] entrada)
	{
		// Keeps samples 0, 2, 4, ..., which halves the length. The input length must be even: an
		// odd length makes the loop take one more value than salida holds.
		double [] salida = new double[entrada.length/2];
		int i=0;
		for(int n=0;n<entrada.length;n=n+2)
		{
			salida[i]=entrada[n];
			i++;
		}
		return salida;
	}
	
	/**
	 * Funcion para hacer divisible el array por 32
	 */
	public static double[] hacerArrayDivisiblePor32(double[] entrada)
	{
		// Drops up to 31 trailing samples; for example, a length of 1000 gives 992.
		int nuevoTamArray= entrada.length / 32 * 32;
		double[] salida = new double[nuevoTamArray]; 
		for(int n=0;n<salida.length;n++)
		{
			salida[n]=entrada[n];
		}
		return salida;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId())
		{
		
			case R.id.item2:
				Dialog dialog=new Dialog(this,R.style.PauseDialog);
				 String title = "RT 1.1.2"; 
			     String text = getString(R.string.credits);
			     String url = "http://www.soundtools.example";
			        
			     showDialog(dialog,title,text,url, R.layout.dialog_planet_devices  , R.id.tVPlanetDevices);
				
				break;
			case R.id.item3:
				// Switches to RTActivity and closes this one, so Back does not return here.
				Intent miIntent = new Intent(this,RTActivity.class);
				startActivity(miIntent);
				finish();
				break;

			case R.id.item4:
				finish();
				break;
		}
		return true;
	}

	private void showDialog(Dialog dialog,String title, String text,String url,int layoutResID,int textViewID)
	 {
	        dialog.setTitle(title);	       
	        dialog.setContentView(layoutResID);	
	        
	        TextView textView = (TextView) dialog.findViewById(textViewID);
	        textView.setText(text);
	               
	        dialog.show();
	
	 }
	

}
