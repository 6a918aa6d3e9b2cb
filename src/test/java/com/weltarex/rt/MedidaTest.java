/*
 * Runs the recording and calculation flow of both measuring screens under Robolectric, feeding the
 * shadow AudioRecord from a Palmada source of silence, noise decaying with a known reverberation
 * time, and silence again. Each test presses the button once to start and once to stop. In
 * between, the test thread polls the activity's duracion read count while the activity's own
 * thread reads the source. After STOP the main looper is idled so the dialog or toast exists, then
 * Yes or No is pressed and band texts, toasts and leftover WAV files are checked.
 */
package com.weltarex.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** START, STOP y el dialogo "Sí/No" en las pantallas reales, con el microfono de Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class MedidaTest {

	/**
	 * Reverberation time in seconds built into the decay; with TOLERANCIA as an absolute margin,
	 * any result from 0.95 to 1.45 passes.
	 */
	static final double RT_CONOCIDO = 1.2;
	static final double TOLERANCIA = 0.25;
	/**
	 * Gaussian white noise puts energy in every octave, so all six bands should report the same
	 * time.
	 */
	static final int[] BANDAS = {R.id.textView_t_125, R.id.textView_t_250, R.id.textView_t_500,
			R.id.textView_t_1000, R.id.textView_t_2000, R.id.textView_t_4000};

	/**
	 * Silencio, ruido que decae con un tiempo de reverberacion conocido, y silencio, en 16 bits
	 * little endian; una vez servido todo, cada lectura da ERROR_INVALID_OPERATION.
	 */
	static class Palmada implements ShadowAudioRecord.AudioRecordSource {
		final byte[] datos;
		final int pausaMs;
		/**
		 * Advanced on the activity's reading thread and read by the test thread, hence volatile.
		 */
		volatile int servidos;

		Palmada(int pausaMs) {
			this.pausaMs = pausaMs;
			// At 44100 samples per second these are half a second of silence on each side and two
			// seconds of decay: 2 × 132300 = 264600 bytes, with the trailing zeros coming from the
			// array's default.
			int silencio = 22050, decaimiento = 88200;
			datos = new byte[2 * (2 * silencio + decaimiento)];
			// A fixed seed gives the same noise, and so the same computed times, on every run.
			Random azar = new Random(7);
			for (int n = 0; n < decaimiento; n++) {
				// The amplitude falls by 10^-3, that is 60 dB, after RT_CONOCIDO seconds: at n =
				// 44100 × 1.2 = 52920 the exponent is exactly -3.
				double envolvente = Math.pow(10, -3.0 * n / 44100 / RT_CONOCIDO);
				// Clamped to the signed 16-bit range before the cast so a large draw cannot wrap
				// around.
				double muestra = Math.max(-32768, Math.min(32767, 8000 * envolvente * azar.nextGaussian()));
				short s = (short) Math.round(muestra);
				datos[2 * (silencio + n)] = (byte) s;
				datos[2 * (silencio + n) + 1] = (byte) (s >> 8);
			}
		}

		@Override
		public int readInByteArray(byte[] destino, int desde, int cuantos, boolean bloqueante) {
			// The pause per read sets how fast duracion climbs and leaves room for STOP to arrive
			// between reads.
			dormir(pausaMs);
			if (servidos >= datos.length) {
				return AudioRecord.ERROR_INVALID_OPERATION;
			}
			// Only the last read can be short, carrying whatever remains of the 264600 bytes.
			int n = Math.min(cuantos, datos.length - servidos);
			System.arraycopy(datos, servidos, destino, desde, n);
			servidos += n;
			return n;
		}
	}

	static void dormir(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Catching InterruptedException clears the flag, so it is set again for the caller.
			Thread.currentThread().interrupt();
		}
	}

	/** Pulsa START y espera hasta que el hilo que escribe lleve el numero de lecturas dado. */
	static void empezarYEsperar(RTActivityOctaves actividad, ShadowAudioRecord.AudioRecordSource fuente, int lecturas) {
		ShadowAudioRecord.setSource(fuente);
		actividad.findViewById(R.id.button_rt).performClick();
		// After 20 s this gives up without failing; a stalled recording then shows up in the
		// test's own assertions.
		long limite = System.currentTimeMillis() + 20000;
		while (actividad.duracion < lecturas && System.currentTimeMillis() < limite) {
			dormir(5);
		}
	}

	static void pulsarStop(RTActivityOctaves actividad) {
		actividad.findViewById(R.id.button_rt).performClick();
		// Runs what STOP posted to the main thread, so the dialog or toast is there before the
		// test looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** START, espera a una lectura mas que las que llenan la palmada (asi ya esta escrita entera), y STOP. */
	static AlertDialog grabarPalmada(RTActivityOctaves actividad) {
		Palmada palmada = new Palmada(5);
		// Integer division counts the reads that fill whole buffers; one more ensures the
		// remainder has also been read before STOP.
		empezarYEsperar(actividad, palmada, palmada.datos.length / actividad.bufferSize + 1);
		pulsarStop(actividad);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static File[] wavs() {
		File carpeta = new File(Environment.getExternalStorageDirectory(), RTActivityOctaves.AUDIO_RECORDER_FOLDER);
		File[] wavs = carpeta.listFiles((d, nombre) -> nombre.endsWith(RTActivityOctaves.AUDIO_RECORDER_FILE_EXT_WAV));
		// listFiles gives null when the folder does not exist, which counts as no WAV.
		return wavs == null ? new File[0] : wavs;
	}

	static String texto(android.app.Activity actividad, int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}

	@Test
	public void cadaBandaMuestraElTiempoConocido() throws Exception {
		RTActivityOctaves actividad = Robolectric.buildActivity(RTActivityOctaves.class).setup().get();
		grabarPalmada(actividad).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		for (int banda : BANDAS) {
			double rt = Double.parseDouble(texto(actividad, banda));
			assertEquals("banda " + actividad.getResources().getResourceEntryName(banda), RT_CONOCIDO, rt, TOLERANCIA);
		}
		assertEquals(0, wavs().length);
	}

	@Test
	public void elPromedioEsLaMediaDe2000Y4000() throws Exception {
		RTActivity actividad = Robolectric.buildActivity(RTActivity.class).setup().get();
		grabarPalmada(actividad).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Recomputed from the band fields the same way RTActivity.calcularRT does, so the text
		// must match the rounded string exactly.
		double media = (actividad.reverbTime_2000 + actividad.reverbTime_4000) / 2;
		assertEquals(RT_CONOCIDO, media, TOLERANCIA);
		assertEquals(Double.toString(RTActivityOctaves.nDecimales(media, 2)), texto(actividad, R.id.textView_t_average_2000_4000));
	}

	@Test
	public void noBorraElWavYDejaLasBandasSinTiempo() throws Exception {
		RTActivityOctaves actividad = Robolectric.buildActivity(RTActivityOctaves.class).setup().get();
		AlertDialog dialogo = grabarPalmada(actividad);
		assertEquals(1, wavs().length);
		// A 44-byte WAV header plus every sample byte; Palmada(0) only supplies the data length.
		assertEquals(44 + new Palmada(0).datos.length, wavs()[0].length());

		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0, wavs().length);
		for (int banda : BANDAS) {
			assertEquals(actividad.getString(R.string.tiempo_por_defecto), texto(actividad, banda));
		}
	}

	@Test
	public void unaGrabacionCortaPideRepetir() throws Exception {
		RTActivityOctaves actividad = Robolectric.buildActivity(RTActivityOctaves.class).setup().get();
		// 50 ms per read and a wait for a single read keep the recording short, at most 10 reads.
		empezarYEsperar(actividad, new Palmada(50), 1);
		pulsarStop(actividad);

		assertTrue(actividad.duracion <= 10);
		assertEquals(actividad.getString(R.string.repita), ShadowToast.getTextOfLatestToast());
		assertEquals(0, wavs().length);
		assertEquals("START", texto(actividad, R.id.button_rt));
	}

	/** STOP llega mientras el hilo que escribe espera su lectura numero 12, que aun tarda 200 ms. */
	@Test
	public void stopGuardaLaLecturaEnCurso() throws Exception {
		RTActivityOctaves actividad = Robolectric.buildActivity(RTActivityOctaves.class).setup().get();
		Palmada palmada = new Palmada(5) {
			@Override
			public int readInByteArray(byte[] destino, int desde, int cuantos, boolean bloqueante) {
				// After 11 full reads, the 12th is held until STOP clears isRecording and then 200
				// ms more, so it is still in flight when STOP is handled.
				if (servidos >= 11 * cuantos) {
					while (actividad.isRecording) {
						dormir(1);
					}
					dormir(200);
				}
				return super.readInByteArray(destino, desde, cuantos, bloqueante);
			}
		};
		empezarYEsperar(actividad, palmada, 11);
		pulsarStop(actividad);

		// The delayed read is counted, and its bytes reach both the WAV and x_byte.
		assertEquals(12, actividad.duracion);
		assertEquals(44 + palmada.servidos, wavs()[0].length());
		assertEquals(palmada.servidos, actividad.x_byte.length);
	}

	@Test
	public void sinFicheroTemporalPideRepetir() throws Exception {
		RTActivityOctaves actividad = Robolectric.buildActivity(RTActivityOctaves.class).setup().get();
		empezarYEsperar(actividad, new Palmada(5), 11);
		// Removing the temporary file between START and STOP leaves the stop handling nothing to
		// convert.
		new File(Environment.getExternalStorageDirectory(), "RT/" + RTActivityOctaves.AUDIO_RECORDER_TEMP_FILE).delete();
		pulsarStop(actividad);

		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(actividad.getString(R.string.repita), ShadowToast.getTextOfLatestToast());
		assertEquals(0, wavs().length);
	}

	@Test
	public void sinPalmadaPideRepetirYNoDaPromedio() throws Exception {
		RTActivity actividad = Robolectric.buildActivity(RTActivity.class).setup().get();
		Palmada silencio = new Palmada(5);
		// All-zero samples hold no clap, so RTActivity returns before writing the average and its
		// view keeps the default text.
		Arrays.fill(silencio.datos, (byte) 0);
		empezarYEsperar(actividad, silencio, 11);
		pulsarStop(actividad);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(actividad.getString(R.string.repita), ShadowToast.getTextOfLatestToast());
		assertEquals(actividad.getString(R.string.tiempo_por_defecto), texto(actividad, R.id.textView_t_average_2000_4000));
	}
}
