/*
 * Checks how the app starts and how the options menu moves between the two screens, building each
 * activity with Robolectric and clicking menu items through its shadow. A screen switch is
 * verified by the intent the activity queued and by the activity finishing itself, and the about
 * entry by the dialog it shows.
 */
package com.weltarex.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	/** Arranca la app como lo hace el lanzador del telefono: con el intent MAIN/LAUNCHER del manifiesto. */
	@Test
	public void arrancaEnRTActivityDesdeElLanzador() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		// The class comes from the manifest's launch intent, not a fixed name, so the assertion
		// below checks what the manifest declares.
		Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the launcher intent gives the activity the same intent a real launch would.
		Activity actividad = Robolectric.buildActivity(clase, lanzador).setup().get();

		assertEquals(RTActivity.class, actividad.getClass());
		assertEquals("START", ((Button) actividad.findViewById(R.id.button_rt)).getText().toString());
	}

	@Test
	public void acercadeMuestraLosCreditos() {
		RTActivity actividad = Robolectric.buildActivity(RTActivity.class).setup().get();
		// item2 opens the about dialog; its title and the text in tVPlanetDevices are read back
		// from the latest dialog.
		shadowOf(actividad).clickMenuItem(R.id.item2);

		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		assertEquals("RT 1.1.2", shadowOf(dialogo).getTitle().toString());
		assertEquals(actividad.getString(R.string.credits), ((TextView) dialogo.findViewById(R.id.tVPlanetDevices)).getText().toString());
	}

	@Test
	public void promedioYOctavasCambianDePantalla() {
		RTActivityOctaves octavas = Robolectric.buildActivity(RTActivityOctaves.class).setup().get();
		shadowOf(octavas).clickMenuItem(R.id.item3);
		// getNextStartedActivity returns the intent queued by startActivity, so only the target
		// class is checked.
		assertEquals(RTActivity.class.getName(), shadowOf(octavas).getNextStartedActivity().getComponent().getClassName());
		// Each screen finishes after starting the other, so the two do not pile up on the back
		// stack.
		assertTrue(octavas.isFinishing());

		RTActivity promedio = Robolectric.buildActivity(RTActivity.class).setup().get();
		shadowOf(promedio).clickMenuItem(R.id.item1);
		assertEquals(RTActivityOctaves.class.getName(), shadowOf(promedio).getNextStartedActivity().getComponent().getClassName());
		assertTrue(promedio.isFinishing());
	}

	@Test
	public void salirCierraLaPantalla() {
		RTActivity actividad = Robolectric.buildActivity(RTActivity.class).setup().get();
		// item4 is the exit entry; finishing the activity is the only effect checked.
		shadowOf(actividad).clickMenuItem(R.id.item4);
		assertTrue(actividad.isFinishing());
	}
}
