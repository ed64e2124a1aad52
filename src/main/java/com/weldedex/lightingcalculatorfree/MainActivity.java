/*
 * Collects room length, width, height and work-surface height, plus an area type from a spinner,
 * then derives the room index and floor area. It passes these, with the area name and required
 * illuminance, to Calc as intent extras. Choosing an area type sets E from a fixed table and keeps
 * its text form in Lumens. Area and Lumens only get values when the spinner's listener fires.
 * Pressing Calculate parses and checks the four fields; on success it computes Hm, K and A, rounds
 * K and A to two places, toasts K and starts Calc.
 */
package com.weldedex.lightingcalculatorfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	
	public double L = 0.0;	//	Room Length (M)
	public double W = 0.0;	//	Room Width (M)
	public double H = 0.0; 	//	Room Height (M)
	public double WH = 0.0; // Height of work surface (M)
	public double Hm = 0.0;	//	Height above work surface
	public double K = 0.0; 	//	Room Index
	public double A = 0.0; 	//	Area
	public double E = 0.0;	//	Required Illuminance For Area Type
												

	/**
	 * 0 means the last Calculate press passed the dimension check; Error() sets it to 1.
	 */
	public int Error = 0;
	
	String	Length = "";
	String Width = "";
	String Height = "";
	String WorkHeight = "";
	String Area = "";
	String Index = "";
	String KString = "" ;
	String AString = "" ;
	String Lumens = "";
	/**
	 * These must match the text of the Area_type array items exactly, or no illuminance is
	 * assigned for that item.
	 */
	String Area1 = "Corridor";
	String Area2 = "Changing Room";
	String Area3 = "Loading Bay";
	String Area4 = "Switch Room";
	String Area5 = "Entrance Hall";
	String Area6 = "Library";
	String Area7 = "Sports Hall";
	String Area8 = "General Office";
	String Area9 = "Laboratory";
	String Area10 = "Retail Shop";
	String Area11 = "Drawing Office";
	String Area12 = "General Inspection";
	String Area13 = "Electronic Assembly";
	String Area14 = "SuperMarket";
	String Area15 = "Precision Assembly";
	String Area16 = "Fine Work / Inspection";
	String Area17 = "Minute Item Assembly";
	String Area18 = "Kitchen";
	String Empty = "";
	//Controls For Layout
	private EditText LengthText;
	private EditText WidthText;
	private EditText HeightText;
	private EditText WhText;
	private Button btnCalc;
	private Button btnHelp;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);	
		
		Spinner spnArea = (Spinner) findViewById(R.id.spinner_Area);
		ArrayAdapter<CharSequence> areaAdapter = ArrayAdapter.createFromResource(this, R.array.Area_type, android.R.layout.simple_spinner_item);
		areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnArea.setAdapter(areaAdapter);
		
		initcontrols();
			
			spnArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				
				public void onItemSelected(AdapterView<?>parent, View view, int pos, long id){
					// Keeps the chosen item's text, which is later sent to Calc as AREATYPE.
					Area =  parent.getItemAtPosition(pos).toString();
/*
* Set Required Illuminance where User selects area type
* 					
*/
					if	(Area.equals(Area1)){E = 100.0;}
					if	(Area.equals(Area2)){E = 100.0;}
					if	(Area.equals(Area3)){E = 150.0;}
					if	(Area.equals(Area4)){E = 150.0;}
					if	(Area.equals(Area5)){E = 200.0;}
					if	(Area.equals(Area6)){E = 300.0;}
					if	(Area.equals(Area7)){E = 300.0;}
					if	(Area.equals(Area8)){E = 500.0;}
					if	(Area.equals(Area9)){E = 500.0;}
					if	(Area.equals(Area10)){E = 500.0;}
					if	(Area.equals(Area11)){E = 750.0;}
					if	(Area.equals(Area12)){E = 1000.0;}
					if	(Area.equals(Area13)){E = 1000.0;}
					if	(Area.equals(Area14)){E = 1000.0;}
					if	(Area.equals(Area15)){E = 1500.0;}
					if	(Area.equals(Area16)){E = 1500.0;}
					if	(Area.equals(Area17)){E =  2000.0;}
					if	(Area.equals(Area18)){E = 500.0;}
					/*Convert Number Of Lumens To A String
					*
					*/
					
					Lumens = Double.toString(E);
					
				}
			
				public void onNothingSelected(AdapterView parent) {}	
			});
			
			
	} 
	private void initcontrols(){

		LengthText = (EditText)findViewById(R.id.LengthText);
		WidthText = (EditText)findViewById(R.id.WidthText);
		HeightText = (EditText)findViewById(R.id.HeightText);
		WhText = (EditText)findViewById(R.id.WhText);
		btnCalc = (Button)findViewById(R.id.button_calc);
		btnHelp = (Button)findViewById(R.id.button_help);

	
		btnCalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {CalcIndex();}
		});
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {Help();}	});
			
			// All inputs start at 0, so pressing Calculate before entering anything fails the
			// check.
			LengthText.setText("0");
			WidthText.setText("0");
			HeightText.setText("0");
			WhText.setText("0");
			
	}
	
	private void CalcIndex() {
		// Reset so that results from an earlier press do not persist when this one fails.
		Error = 0;
		L = 0.0;
		W = 0.0;
		H = 0.0;
		WH = 0.0;
		Hm = 0.0;
		K = 0.0;

		Length = LengthText.getText().toString();
		Height = HeightText.getText().toString();
		Width = WidthText.getText().toString();
		WorkHeight = WhText.getText().toString();

		// Blank fields become "0" so they parse to zero and are caught by the dimension check.
		if (Length.equals(Empty))
		{LengthText.setText("0");}
		if (Width.equals(Empty))
		{WidthText.setText("0");}
		if (Height.equals(Empty))
		{HeightText.setText("0");}
		if (WorkHeight.equals(Empty))
		{WhText.setText("0");}
		
		// Parsed from the fields again, so the "0" substitutions above are what get read.
		L = Double.parseDouble(LengthText.getText().toString());
		W = Double.parseDouble(WidthText.getText().toString());
		H = Double.parseDouble(HeightText.getText().toString());
		WH = Double.parseDouble(WhText.getText().toString());
		
		// Length, width and height must be above zero. Work height may be zero but not negative,
		// and must lie below the room height so that Hm stays above zero.
		if(L <= 0.0 | H <= 0.0 | W <= 0.0 | WH < 0.0 | WH >= H) {Error();}	
			
			// Example: L=6, W=4, H=3, WH=0.8 gives Hm=2.2, K=24/(2.2×10)=1.0909, which rounds to
			// 1.09, and A=24.0.
			if(Error == 0){
				Hm = H - WH;			
				K = ((L*W)/(Hm*(L+W)));
				A = (L*W);
				// Rounding happens before the string conversion, so the extras and the toast carry
				// two decimals.
				K = Round(K,2);
				A = Round(A,2);
		//	Room Index Calculation
			
				KString = Double.toString(K);
				AString = Double.toString(A);
				
			Context contextToast = getApplicationContext();
			CharSequence text = "Room Index (K) = " + K;
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(contextToast, text, duration);
			toast.show();
			
			// Move to next section of App
			
			
			Intent myIntent1 = new Intent(MainActivity.this, Calc.class);
			// The keys must match the ones Calc.GetStrings reads; the "" prefix turns a still-null
			// value into "null" text.
			myIntent1.putExtra("ROOMINDEX","" +KString);
			myIntent1.putExtra("ROOMSIZE","" +AString);
			myIntent1.putExtra("AREATYPE","" +Area);
			myIntent1.putExtra("LUMENS","" +Lumens);
			MainActivity.this.startActivity(myIntent1);
			
	
		}	
	}
	private void Help(){
	//Message Dialog 
			AlertDialog helpDialog = new AlertDialog.Builder(MainActivity.this).create();
			helpDialog.setTitle("HELP ?");
			helpDialog.setIcon(R.drawable.help);
			helpDialog.setMessage(	"This Section Will Calculate Room Index"+
									"\n\nEnter Room Length, Width and Height in Meters."+
									"\nThen Enter the Height of the work surface."+
									"\n\nWhen all values entered, Press Calculate."+
									"\nLighting Calculator will then move on to next section,"+
									"\nWhere The Room Index will be shown at top of Screen."+
									"\nThe Room Index Value is used to select the UF Value from Manufacturers Data.");
														
			helpDialog.setButton("OK", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			helpDialog.show();
					
		}
	/**
	 * Sets Error, so CalcIndex skips the computation and does not start Calc.
	 */
	private void Error() {
		Error = 1;
		AlertDialog  ErrorDialog = new AlertDialog.Builder(MainActivity.this).create();
		ErrorDialog.setTitle("ERROR!");
		ErrorDialog.setIcon(R.drawable.error);
		ErrorDialog.setMessage("Please Enter Room Dimensions, And Work Height in Meters.!");
		ErrorDialog.setButton("OK", new DialogInterface.OnClickListener()	{
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				}
			});
		ErrorDialog.show();
		Error = 1;		
	}
		
	/**
	 * Scales by 10^Rpl, rounds half up to a whole number with Math.round, then scales back.
	 * Example: 1.0909 with Rpl=2 gives 109.09, then 109, then 1.09. The result is the nearest
	 * double, not an exact decimal.
	 */
	public static double Round(double Rval, int Rpl) {
		double p = Math.pow(10,Rpl);
		Rval = Rval * p;
		return Math.round(Rval)/p;
		}

}
