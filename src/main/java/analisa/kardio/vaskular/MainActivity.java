/*
 * Collects age, sex, cholesterol, HDL, systolic pressure and yes/no risk answers from one form,
 * scores them with point tables, and opens Hasil with a ten-year risk percentage and a risk
 * category. onCreate does all the wiring: it starts a banner and an interstitial ad, applies one
 * asset font to the form, and shows a disclaimer dialog that stays hidden once the preference key
 * "flag" is 1. It also installs the calculate listener, which validates, scores and launches the
 * result screen. The back key shows the interstitial and asks for confirmation before finishing,
 * and the options menu opens Peringatan.
 */
package analisa.kardio.vaskular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends Activity {
	
	EditText et_total, et_hdl, et_bp, et_age;
	Dialog dialog;
	RadioButton rb_male,rb_female, rb_yes, rb_no,rb_heartdisease_no,rb_heartdisease_yes,rb_diabetics_no,rb_diabetics_yes,rb_father_no,rb_father_yes,rb_mother_no,rb_mother_yes,rb_treated,rb_untreated;
	/**
	 * Assigned only inside the calculate listener. Because it is a field, a value from an earlier
	 * click stays until a later click overwrites it.
	 */
	String risk_category;
	Button bt_calculate;
	private InterstitialAd interstitial;
	
	SharedPreferences pref;
	/**
	 * 0 (the default when the key is absent) means the disclaimer dialog is shown on this launch.
	 * 1 means the user ticked the checkbox once and the dialog is skipped.
	 */
	int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = (AdView)this.findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The empty load callbacks do nothing. Only onAdClosed acts: it requests a fresh ad,
		// because a shown interstitial cannot be shown again, and the back-key handler calls
		// show() on every press.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
    	// First load, so an ad can be ready by the time the back key is pressed.
    	interstitial.loadAd(new AdRequest.Builder().build());
		
		et_total=(EditText)findViewById(R.id.et_total);
		et_hdl=(EditText)findViewById(R.id.et_hdl);
		et_bp=(EditText)findViewById(R.id.et_bp);
		et_age=(EditText)findViewById(R.id.et_age);
		bt_calculate=(Button)findViewById(R.id.bt_calculate);
		rb_yes=(RadioButton)findViewById(R.id.rb_yes);
		rb_no=(RadioButton)findViewById(R.id.rb_no);
		rb_diabetics_yes=(RadioButton)findViewById(R.id.rb_diabetics_yes);
		rb_diabetics_no=(RadioButton)findViewById(R.id.rb_diabetics_no);
		rb_father_no=(RadioButton)findViewById(R.id.rb_father_no);
		rb_father_yes=(RadioButton)findViewById(R.id.rb_father_yes);
		rb_mother_no=(RadioButton)findViewById(R.id.rb_mother_no);
		rb_mother_yes=(RadioButton)findViewById(R.id.rb_mother_yes);
		rb_heartdisease_no=(RadioButton)findViewById(R.id.rb_heartdisease_no);
		rb_heartdisease_yes=(RadioButton)findViewById(R.id.rb_heartdisease_yes);
		rb_male=(RadioButton)findViewById(R.id.rb_male);
		rb_female=(RadioButton)findViewById(R.id.rb_female);
		rb_treated=(RadioButton)findViewById(R.id.rb_treated);
		rb_untreated=(RadioButton)findViewById(R.id.rb_untreated);
		TextView tv_age = (TextView) findViewById(R.id.age);
		TextView tv_gender = (TextView) findViewById(R.id.gender);
		TextView tv_tc = (TextView) findViewById(R.id.tc);
		TextView tv_hdl = (TextView) findViewById(R.id.hdl);
		TextView tv_smoke = (TextView) findViewById(R.id.smoke);
		TextView tv_sbp = (TextView) findViewById(R.id.sbp);
		TextView tv_medication = (TextView) findViewById(R.id.medication);
		TextView tv_diabetics = (TextView) findViewById(R.id.diabetics);
		TextView tv_father_heart = (TextView) findViewById(R.id.father_heart);
		TextView tv_mother_heart = (TextView) findViewById(R.id.mother_heart);
		TextView tv_heart_disease = (TextView) findViewById(R.id.heart_disease);
		 
		// Loaded once and reused for every label, radio button, field and the button below.
		Typeface type = Typeface.createFromAsset(getAssets(),"isocpeur_0.ttf"); 
		 
		tv_age.setTypeface(type,Typeface.BOLD);
		tv_gender.setTypeface(type,Typeface.BOLD);
		tv_tc.setTypeface(type,Typeface.BOLD);
		tv_hdl.setTypeface(type,Typeface.BOLD);
		tv_smoke.setTypeface(type,Typeface.BOLD);
		tv_sbp.setTypeface(type,Typeface.BOLD);
		tv_diabetics.setTypeface(type,Typeface.BOLD);
		tv_father_heart.setTypeface(type,Typeface.BOLD);
		tv_mother_heart.setTypeface(type,Typeface.BOLD);
		tv_medication.setTypeface(type,Typeface.BOLD);
		tv_heart_disease.setTypeface(type,Typeface.BOLD);
		rb_yes.setTypeface(type,Typeface.NORMAL);
		rb_no.setTypeface(type,Typeface.NORMAL);
		rb_male.setTypeface(type,Typeface.NORMAL);
		rb_female.setTypeface(type,Typeface.NORMAL);
		rb_heartdisease_no.setTypeface(type,Typeface.NORMAL);
		rb_heartdisease_yes.setTypeface(type,Typeface.NORMAL);
		rb_diabetics_no.setTypeface(type,Typeface.NORMAL);
		rb_diabetics_yes.setTypeface(type,Typeface.NORMAL);
		rb_father_no.setTypeface(type,Typeface.NORMAL);
		rb_father_yes.setTypeface(type,Typeface.NORMAL);
		rb_mother_no.setTypeface(type,Typeface.NORMAL);
		rb_mother_yes.setTypeface(type,Typeface.NORMAL);
		rb_treated.setTypeface(type,Typeface.NORMAL);
		rb_untreated.setTypeface(type,Typeface.NORMAL);
		et_total.setTypeface(type,Typeface.NORMAL);
		et_hdl.setTypeface(type,Typeface.NORMAL);
		et_bp.setTypeface(type,Typeface.NORMAL);
		et_age.setTypeface(type,Typeface.NORMAL);
		bt_calculate.setTypeface(type,Typeface.BOLD);
		
		// Reads the same default preferences that the OK handler writes.
		pref=PreferenceManager.getDefaultSharedPreferences(this);
		flag=pref.getInt("flag", 0);
		if(flag==0){
			dialog=new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setContentView(R.layout.alert);
	 
	       	final TextView tv = (TextView) dialog.findViewById(R.id.webView1);
	    	Button bt_ok = (Button) dialog.findViewById(R.id.button1);
	    	final CheckBox cb = (CheckBox) dialog.findViewById(R.id.checkBox1);
	       	tv.setTypeface(type,Typeface.BOLD); 

	       	String summary = "Aplikasi ini hanya sebagai informasi dan perkiraan kalkulasi berdasar rumus framingham. aplikasi ini tidak dapat menggantikan fungsi tes lab atau pun dokter. untuk lebih pasti silahkan datang kedokter </p>";
	    	tv.setText(Html.fromHtml(summary));
	    
	    	bt_ok.setText("OK");
	    	bt_ok.setOnClickListener(new View.OnClickListener() {
	 
	  	      @Override
	  	      public void onClick(View v) {
	  		    // The preference is written only when the box is ticked, and the dialog is
	  		    // dismissed either way. commit() writes synchronously, so the value is stored
	  		    // before the next launch reads it.
	  		    if(cb.isChecked()){
	  				SharedPreferences.Editor editor = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext())
						.edit();
				editor.putInt("flag", 1);
				editor.commit();
	  		  	}
	  		 	dialog.dismiss();
	  	      }
	  	    });
	    	dialog.show();
		}
		
		bt_calculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The checks run in order and stop at the first failure, so only one toast appears
				// per click. Empty fields are caught before any parseInt call runs.
				if(et_total.getText().toString().equals("") || et_hdl.getText().toString().equals("") || et_bp.getText().toString().equals("")|| et_age.getText().toString().equals(""))
				{
					Toast.makeText(MainActivity.this, "Silahkan mengisi semua Bidang yang diminta", Toast.LENGTH_LONG).show(); 
				}
				else if(Integer.parseInt(et_age.getText().toString())<20 || Integer.parseInt(et_age.getText().toString())>79)
				{
					Toast.makeText(MainActivity.this, "Usia anda harus 20 sampai 79", Toast.LENGTH_LONG).show();
				}
				else if(Integer.parseInt(et_total.getText().toString())<=0 || Integer.parseInt(et_total.getText().toString())>1000)
				{
					Toast.makeText(MainActivity.this, "Total kolesterol harus antara 0 sampai 1000", Toast.LENGTH_LONG).show();
				}
				
				else if(Integer.parseInt(et_hdl.getText().toString())<0 || Integer.parseInt(et_hdl.getText().toString())>300)
				{
					Toast.makeText(MainActivity.this, "Total HDL harus antara 0 sampai 300", Toast.LENGTH_LONG).show();
				}
				else if(Integer.parseInt(et_bp.getText().toString())<0 || Integer.parseInt(et_bp.getText().toString())>300)
				{
					Toast.makeText(MainActivity.this, "Nilai tekanan darah harus antara 0 sampai 300", Toast.LENGTH_LONG).show();
				}
			       
				else if(et_total.getText().toString().length()==0 || et_hdl.getText().toString().length()==0 || et_bp.getText().toString().length()==0 || et_age.getText().toString().length()==0)
				{
				}
				else
				{	
					
					// The values are re-parsed as floats for the comparisons. The validation above
					// already parsed them as integers, so whole numbers never fall into the gaps
					// between bands such as 129 and 130.
					float total = Float.parseFloat(et_total.getText().toString());
					float hdl = Float.parseFloat(et_hdl.getText().toString());
					float bp = Float.parseFloat(et_bp.getText().toString());
					int age = Integer.parseInt(et_age.getText().toString());
					
					// Each point value fits in a byte (−9..16), and the sum is taken as an int.
					byte point_age=0,point_total=0,point_smoke=0,point_hdl=0,point_bp=0;
					int total_point=0;
					
					// Framingham point scores per sex
					if(rb_female.isChecked())
					{
						// The female age points climb from −7 at 20–34 to 16 at 75–79 in five-year
						// bands. The final else covers 75..79 only because age was capped at 79.
						if(age>=20 && age<=34 )
							point_age=-7;
						else if(age<=39)
							point_age=-3;
						else if(age<=44)
							point_age=0;
						else if(age<=49)
							point_age=3;
						else if(age<=54)
							point_age=6;
						else if(age<=59)
							point_age=8;
						else if(age<=64)
							point_age=10;
						else if(age<=69)
							point_age=12;
						else if(age<=74)
							point_age=14;
						else 
							point_age=16;
		
						// The cholesterol points depend on both the cholesterol band and the age
						// group. Younger groups get more points for the same total, and at 70+ the
						// most is 2.
						if(age>=20 && age<=39)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=4;
							else if(total<=239)
								point_total=8;
							else if(total<=279)
								point_total=11;
							else 
								point_total=13;
								
						}	
						else if(age<=49)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=3;
							else if(total<=239)
								point_total=6;
							else if(total<=279)
								point_total=8;
							else 
								point_total=10;
							
							
						}
						else if(age<=59)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=2;
							else if(total<=239)
								point_total=4;
							else if(total<=279)
								point_total=5;
							else 
								point_total=7;
						}
						else if(age<=69)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=1;
							else if(total<=239)
								point_total=2;
							else if(total<=279)
								point_total=3;
							else 
								point_total=4;
						}
						else
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=1;
							else if(total<=239)
								point_total=1;
							else if(total<=279)
								point_total=2;
							else 
								point_total=2;
						}
		
					
						// Smoking points also shrink with age, from 9 at 39 or under down to 1 at
						// 70+. A non-smoker always gets 0.
						if(rb_yes.isChecked())
						{
							if(age<=39)
								point_smoke=9;
							else if(age<=49)
								point_smoke=7;
							else if(age<=59)
								point_smoke=4;
							else if(age<=69)
								point_smoke=2;
							else 
								point_smoke=1;
		
						}
						else
							point_smoke=0;
		
						// Higher HDL lowers the score: 60 or more gives −1 and under 40 gives 2.
						// This table is the same for both sexes.
						if(hdl>=60)
							point_hdl=-1;
						else if(hdl>=50)
							point_hdl=0;
						else if(hdl>=40)
							point_hdl=1;
						else 
							point_hdl=2;
		
						// Treated pressure scores higher than untreated pressure in the same band,
						// for example 130–139 gives 4 when treated against 2 when not.
						if(rb_treated.isChecked())
						{
							if(bp<120)
								point_bp=0;
							else if(bp<=129)
								point_bp=3;
							else if(bp<140)
								point_bp=4;
							else if(bp<160)
								point_bp=5;
							else 
								point_bp=6;
						}
						else
						{
							if(bp<120)
								point_bp=0;
							else if(bp<=129)
								point_bp=1;
							else if(bp<140)
								point_bp=2;
							else if(bp<160)
								point_bp=3;
							else 
								point_bp=4;
						}	
		
						// Example: a woman of 50, total 210, smoker, HDL 45, untreated 135 gets
						// 6+4+4+1+2 = 17, which the table below maps to "5%".
						total_point=point_age+point_total+point_smoke+point_hdl+point_bp;
		
						
					}
					else
					{
						// This male branch runs whenever the female button is not checked,
						// including when neither sex is selected. The age points range from −9 to
						// 13.
						if(age>=20 && age<=34 )
							point_age=-9;
						else if(age<=39)
							point_age=-4;
						else if(age<=44)
							point_age=0;
						else if(age<=49)
							point_age=3;
						else if(age<=54)
							point_age=6;
						else if(age<=59)
							point_age=8;
						else if(age<=64)
							point_age=10;
						else if(age<=69)
							point_age=11;
						else if(age<=74)
							point_age=12;
						else 
							point_age=13;
		
						if(age>=20 && age<=39)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=4;
							else if(total<=239)
								point_total=7;
							else if(total<=279)
								point_total=9;
							else 
								point_total=11;
								
						}	
						else if(age<=49)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=3;
							else if(total<=239)
								point_total=5;
							else if(total<=279)
								point_total=6;
							else 
								point_total=8;
							
							
						}
						else if(age<=59)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=2;
							else if(total<=239)
								point_total=3;
							else if(total<=279)
								point_total=4;
							else 
								point_total=5;
						}
						else if(age<=69)
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=1;
							else if(total<=239)
								point_total=1;
							else if(total<=279)
								point_total=2;
							else 
								point_total=3;
						}
						else
						{
							if(total<160)
								point_total=0;
							else if(total<=199)
								point_total=0;
							else if(total<=239)
								point_total=0;
							else if(total<=279)
								point_total=1;
							else 
								point_total=1;
						}
		
					
						if(rb_yes.isChecked())
						{
							if(age<=39)
								point_smoke=8;
							else if(age<=49)
								point_smoke=5;
							else if(age<=59)
								point_smoke=3;
							else if(age<=69)
								point_smoke=1;
							else 
								point_smoke=1;
		
						}
						else
							point_smoke=0;
		
						if(hdl>=60)
							point_hdl=-1;
						else if(hdl>=50)
							point_hdl=0;
						else if(hdl>=40)
							point_hdl=1;
						else 
							point_hdl=2;
		
						if(rb_treated.isChecked())
						{
							if(bp<120)
								point_bp=0;
							else if(bp<=129)
								point_bp=1;
							else if(bp<140)
								point_bp=2;
							else if(bp<160)
								point_bp=2;
							else 
								point_bp=3;
						}
						else
						{
							if(bp<120)
								point_bp=0;
							else if(bp<=129)
								point_bp=0;
							else if(bp<140)
								point_bp=1;
							else if(bp<160)
								point_bp=1;
							else 
								point_bp=2;
						}	
		
						// Example: a man of 50, total 210, non-smoker, HDL 55, treated 130 gets
						// 6+3+0+0+2 = 11, which maps to "8%".
						total_point=point_age+point_total+point_smoke+point_hdl+point_bp;
					}
		
		
					
					// The percentages use &lt; and &gt; entities, matching the <b> HTML markup
					// wrapped around them in the extras. The female table starts at 9 points for
					// 1% and reaches "&gt;30%" from 25 points.
					String risk_percent="";
				
					if(rb_female.isChecked())
					{
						if(total_point<9)
							risk_percent="&lt;1%";
		
						else if(total_point>=9 && total_point<=12)
							risk_percent="1%";
		
						else if(total_point==13 || total_point==14)
							risk_percent="2%";
					
						else if(total_point==15)
							risk_percent="3%";
		
						else if(total_point==16)
							risk_percent="4%";
		
						else if(total_point==17)
							risk_percent="5%";
		
						else if(total_point==18)
							risk_percent="6%";
			
						else if(total_point==19)
							risk_percent="8%";
		
						else if(total_point==20)
							risk_percent="11%";
						
						else if(total_point==21)
							risk_percent="14%";
			
						else if(total_point==22)
							risk_percent="17%";
		
						else if(total_point==23)
							risk_percent="22%";
			
						else if(total_point==24)
							risk_percent="27%";
		
						else 
							risk_percent="&gt;30%";
						
					}
					else
					{
						// The male thresholds sit lower than the female ones: 0 or less gives
						// "&lt;1%", 12 gives 10%, and 17 or more gives "&gt;30%".
						if(total_point<=0)
							risk_percent="&lt;1%";
		
						else if(total_point>=1 && total_point<=4)
							risk_percent="1%";
		
						else if(total_point==5 || total_point==6)
							risk_percent="2%";
					
						else if(total_point==7)
							risk_percent="3%";
		
						else if(total_point==8)
							risk_percent="4%";
		
						else if(total_point==9)
							risk_percent="5%";
		
						else if(total_point==10)
							risk_percent="6%";
			
						else if(total_point==11)
							risk_percent="8%";
		
						else if(total_point==12)
							risk_percent="10%";
						
						else if(total_point==13)
							risk_percent="12%";
			
						else if(total_point==14)
							risk_percent="16%";
		
						else if(total_point==15)
							risk_percent="20%";
			
						else if(total_point==16)
							risk_percent="25%";
		
						else 
							risk_percent="&gt;30%";
					}
		
					// number of additional risk factors
					int counter=0;
					// The counter is independent of the points. Each risk factor present adds one,
					// and high HDL can take one away, so the counter can reach −1.
					if(rb_yes.isChecked())
					{	
						counter++;
					}
					// Pressure counts once: either treatment is selected, or the untreated reading
					// is 140 or more.
					if(rb_treated.isChecked())
					{
						counter++;
					}
					else if (bp>=140)
					{
						counter++;
					}
					if(hdl<40)
					{
						counter++;
					}
					// Strictly above 60, so HDL of exactly 60 neither adds nor subtracts, though
					// it scored −1 point above.
					if(hdl>60)
					{
						counter--;
					}
					// A family history from either parent adds one, never two.
					if(rb_father_yes.isChecked() || rb_mother_yes.isChecked())
					{
						counter++;
					}
						
					// The age threshold is 45 for men and 55 for women. This check requires the
					// matching sex button to be checked.
					if((rb_male.isChecked() && age>=45 ) || (rb_female.isChecked() && age>=55))
					{
						counter++;
					}	
					// Heart disease, diabetes or a high point total sets "Resiko Tinggi" whatever the
					// counter. Otherwise the three checks below run in order, and the last one that
					// matches sets the category.
					if(rb_heartdisease_yes.isChecked() || rb_diabetics_yes.isChecked() || (total_point>=23 && rb_female.isChecked()) || (total_point>=15 && rb_male.isChecked()))
					{
						risk_category="Resiko Tinggi";
					}
					else
					{
						// The male range 12..15 overlaps the next check at 12. A male total of 12
						// with counter 2 or more is overwritten to "Resiko Sedang" by the next check.
						if (counter>=2 &&  ( (rb_female.isChecked() && total_point>19 && total_point<=22) || (rb_male.isChecked() && total_point>=12 && total_point<=15)) )
						{
							risk_category="Resiko Tinggi Kedepan\t";
						}
						if((counter)>=2 && ( (rb_female.isChecked() && total_point<20) || (rb_male.isChecked() && total_point<=12) ) )
						{
							risk_category="Resiko Sedang";
						}
						if(counter<2)
						{
							risk_category="Resiko Rendah";
						}
					}
		
				   
					// Both extras carry HTML fragments with <b> tags. The percentage comes from
					// the point tables and the category from the counter logic.
					Intent i = new Intent(MainActivity.this,Hasil.class);
					i.putExtra("result", "Resiko 10 Tahun Kedepan : <b>"+risk_percent+ "</b>");
					i.putExtra("result_stmt", "Kategori <b>"+risk_category+ "</b>");
					startActivity(i);
					
				}

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu that holds the action_disclaimer item handled below.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_disclaimer is handled here; other ids go straight to the superclass. After
		// the activity starts, control still falls through to super's return value.
		int id = item.getItemId();
		switch(id){
		
		case R.id.action_disclaimer:
			Intent i = new Intent(MainActivity.this, Peringatan.class);
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    // The interstitial is shown before the dialog is built, so an ad that loaded covers the
	    // confirmation. Returning true consumes the key, so the activity ends only through "Ya".
	    if (keyCode == KeyEvent.KEYCODE_BACK){    	    	    	    	
	    	interstitial.show();
	        AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		    alt_bld.setCancelable(false)
		    .setIcon(R.drawable.icon)
			.setTitle(R.string.app_name)
		    .setMessage("Tutup Aplikasi?")
		    .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    dialog.dismiss();		
		    // Dismisses the dialog first, then ends the activity through exit().
		    exit();
		    }
		    })
		    .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    dialog.dismiss();
		    }
		    });
		    AlertDialog alert = alt_bld.create();
		    alert.show();
		    return true;
	    }
	    else
	    {
	    return super.onKeyDown(keyCode, event);
	    }
	}
	/**
	 * Finishes only this activity.
	 */
	private void exit(){
		finish();
	}
}
