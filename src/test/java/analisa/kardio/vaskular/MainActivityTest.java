/*
 * Robolectric tests that drive MainActivity through its package-visible fields. Each test builds a
 * fresh activity with start(), types into the four number fields, clicks calculate and reads the
 * Intent that the click starts, or its absence. The raw HTML extras are checked in the Intent, and
 * the Hasil and Peringatan screens are built from the captured Intents to check the text they
 * show. The notice dialog's tick carries over to later start() calls in the same test, so the
 * order of steps inside a test matters.
 */
package analisa.kardio.vaskular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs the activity through create, start, resume and visible, so the font, the banner
	 * and the notice dialog are all in place before any check.
	 */
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * getNextStartedActivity takes the queued Intent and removes it, so each call sees only what
	 * its own click started, and null when validation stopped the click.
	 */
	private Intent calculate(MainActivity activity, String age, String total, String hdl, String bp) {
		activity.et_age.setText(age);
		activity.et_total.setText(total);
		activity.et_hdl.setText(hdl);
		activity.et_bp.setText(bp);
		activity.bt_calculate.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Compares the extras before Html.fromHtml runs, so the bold tags and the escaped entities are
	 * part of the expected text.
	 */
	private void assertResult(Intent intent, String risk_percent, String category) {
		assertEquals("Resiko 10 Tahun Kedepan : <b>" + risk_percent + "</b>", intent.getStringExtra("result"));
		assertEquals("Kategori <b>" + category + "</b>", intent.getStringExtra("result_stmt"));
	}

	@Test
	public void startShowsFieldsInAssetFontBannerAndNotice() {
		MainActivity activity = start();
		Typeface type = activity.et_age.getTypeface();
		// The fields' typeface must differ from a plain TextView's default, which shows that the
		// font loaded from assets was applied.
		assertNotEquals(new TextView(activity).getTypeface(), type);
		for (TextView field : new TextView[] { activity.et_total, activity.et_hdl, activity.et_bp, activity.rb_male,
				activity.rb_female, activity.rb_yes, activity.rb_no, activity.rb_treated, activity.rb_untreated,
				activity.rb_diabetics_yes, activity.rb_diabetics_no, activity.rb_father_yes, activity.rb_father_no,
				activity.rb_mother_yes, activity.rb_mother_no, activity.rb_heartdisease_yes, activity.rb_heartdisease_no })
			assertSame(type, field.getTypeface());
		// The heart disease label takes a bold face made from the same loaded font, not from the
		// default.
		assertEquals(Typeface.create(type, Typeface.BOLD), ((TextView) activity.findViewById(R.id.heart_disease)).getTypeface());
		// The banner gets a background only once an ad is requested, so a non-null background
		// shows that a request was made.
		assertNotNull(activity.findViewById(R.id.adView).getBackground());
		assertTrue(activity.dialog.isShowing());
		assertTrue(((TextView) activity.dialog.findViewById(R.id.webView1)).getText().toString().contains("framingham"));
	}

	@Test
	public void noticeStaysAwayOnlyOnceTickedAndConfirmed() {
		Dialog dialog = start().dialog;
		// Confirming without the tick closes the dialog, yet the next start() shows it again.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		dialog = start().dialog;
		assertTrue(dialog.isShowing());
		((CheckBox) dialog.findViewById(R.id.checkBox1)).setChecked(true);
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		// Once the tick is confirmed, a later start() leaves the dialog field null.
		assertNull(start().dialog);
	}

	@Test
	public void calculateOpensHasilWithRiskAndCategory() {
		MainActivity activity = start();
		activity.rb_female.setChecked(true);
		Intent intent = calculate(activity, "30", "150", "60", "110");
		assertEquals(Hasil.class.getName(), intent.getComponent().getClassName());
		Hasil hasil = Robolectric.buildActivity(Hasil.class, intent).setup().get();
		// On screen, Html.fromHtml has dropped the tags and turned the escaped less-than sign back
		// into "<".
		assertEquals("Resiko 10 Tahun Kedepan : <1%", ((TextView) hasil.findViewById(R.id.tv_result)).getText().toString());
		assertEquals("Kategori Resiko Rendah", ((TextView) hasil.findViewById(R.id.tv_result_stmt)).getText().toString());
	}

	@Test
	public void emptyOrOutOfRangeFieldGivesToastAndStartsNothing() {
		MainActivity activity = start();
		// The empty age is caught before any range check. Age 19 fails the 20 to 79 bound, and
		// pressure 301 fails the 0 to 300 bound.
		assertNull(calculate(activity, "", "210", "45", "135"));
		assertEquals("Silahkan mengisi semua Bidang yang diminta", ShadowToast.getTextOfLatestToast());
		assertNull(calculate(activity, "19", "210", "45", "135"));
		assertEquals("Usia anda harus 20 sampai 79", ShadowToast.getTextOfLatestToast());
		assertNull(calculate(activity, "50", "210", "45", "301"));
		assertEquals("Nilai tekanan darah harus antara 0 sampai 300", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void workedExamplesAndEachCategory() {
		MainActivity activity = start();
		activity.rb_yes.setChecked(true);
		activity.rb_female.setChecked(true);
		// Radio choices stay checked between calls. With the same numbers, diabetes changes only
		// the category, 5% Rendah to 5% Tinggi. Switching to male raises the risk to 16%.
		assertResult(calculate(activity, "50", "210", "45", "135"), "5%", "Resiko Rendah");
		activity.rb_diabetics_yes.setChecked(true);
		assertResult(calculate(activity, "50", "210", "45", "135"), "5%", "Resiko Tinggi");
		activity.rb_diabetics_no.setChecked(true);
		activity.rb_male.setChecked(true);
		// The expected category ends in a tab character and must match exactly.
		assertResult(calculate(activity, "50", "210", "45", "135"), "16%", "Resiko Tinggi Kedepan\t");
		activity.rb_heartdisease_yes.setChecked(true);
		assertResult(calculate(activity, "50", "210", "45", "135"), "16%", "Resiko Tinggi");
		activity.rb_heartdisease_no.setChecked(true);
		assertResult(calculate(activity, "50", "150", "45", "110"), "6%", "Resiko Sedang");
		activity.rb_treated.setChecked(true);
		// With extreme values and treated pressure, the result is over 30%, and ">" is escaped as
		// &gt; in the HTML extra.
		assertResult(calculate(activity, "70", "300", "30", "170"), "&gt;30%", "Resiko Tinggi");
	}

	@Test
	public void menuOpensNoticeScreen() {
		MainActivity activity = start();
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		activity.onOptionsItemSelected(menu.findItem(R.id.action_disclaimer));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Peringatan.class.getName(), intent.getComponent().getClassName());
		Peringatan peringatan = Robolectric.buildActivity(Peringatan.class, intent).setup().get();
		// The notice text is the first child of the content frame in the Peringatan layout.
		ViewGroup content = (ViewGroup) peringatan.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("framingham"));
	}

	@Test
	public void backAsksBeforeClosing() {
		MainActivity activity = start();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tutup Aplikasi?", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the queued dismissal, so the negative button leaves the
		// activity running.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive button of a fresh prompt finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
