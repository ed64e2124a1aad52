/*
 * Takes the room area, room index, area-type name and required illuminance that MainActivity
 * passes as intent extras, shows the index and illuminance, and asks for lumens per fitting, UF
 * and MF. GetStrings must run before Initcontrols, because Initcontrols writes KString and Lumens
 * into the read-only display fields. Pressing Calculate re-reads the three inputs and range-checks
 * them. Each failed check shows a dialog and sets Error. If no check failed, the number of
 * fittings is worked out and shown in a result dialog.
 */
package com.weldedex.lightingcalculatorfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Calc extends Activity{

	/**
	 * Parsed from the ROOMSIZE extra, which MainActivity has already rounded to two decimals.
	 */
	public double A = 0.0;	//	Area Of Room in M2
	
	public double K = 0.0; //	Room Index Rounded

	
	public double E = 0.0;	//	Required Illuminance For Area Type
	
	public double N = 0.0;	//	Number of Fittings Required

	public double F = 0.0;	// 	Number of Lumens Per Fitting

	public double UF = 0.0;	//	Utilisation Factor Get From Fitting Data

	public double MF = 0.0;	//	Maintenance Factor

	/**
	 * 0 means the last Calculate press passed every check; LumenError, UFError and MFError set it
	 * to 1.
	 */
	public int Error = 0;

	String	AString = "";

	String KString = "";

	String Area = "";
	
	String Lumens = "";
	
	String NString = "";

	String FString = "";

	String UFString = "";

	String MFString = "";
	
	/**
	 * Compared against the field text to spot an input the user left blank.
	 */
	String Empty = "";
	
	  //Controls For Layout
	private EditText IndexText;
	private EditText FluxText;
	private EditText LumenText;
	private EditText UfText;
	private EditText MfText;
	private Button btnCalc;
	private Button btnHelp;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setContentView(R.layout.calc);
      
      AdView adView = (AdView) this.findViewById(R.id.adView2);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      
      GetStrings();
      Initcontrols();
    }

	private void GetStrings() {
		// These keys must match the ones MainActivity puts on its intent.
		AString = getIntent().getStringExtra("ROOMSIZE");
		KString = getIntent().getStringExtra("ROOMINDEX");
		Area = getIntent().getStringExtra("AREATYPE");
		Lumens = getIntent().getStringExtra("LUMENS");
		// The strings come from Double.toString in MainActivity, so they parse back to the same
		// values.
		A= Double.parseDouble(AString);
		K= Double.parseDouble(KString);
		E= Double.parseDouble(Lumens);
		
	}
	private void Initcontrols() {
		
		IndexText = (EditText)findViewById(R.id.IndexText);
		FluxText = (EditText)findViewById(R.id.FluxText);
		LumenText = (EditText)findViewById(R.id.LumenText);
		UfText = (EditText)findViewById(R.id.UfText);
		MfText = (EditText)findViewById(R.id.MfText);
		btnCalc = (Button)findViewById(R.id.button_calc);
		btnHelp = (Button)findViewById(R.id.button_help);
		btnCalc.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				CalcLighting();} });
		btnHelp.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {Help();}	});

		IndexText.setText(""+KString);
		FluxText.setText(""+Lumens);
		// The inputs start at 0, which fails validation until the user replaces them.
		LumenText.setText("0");
		UfText.setText("0");
		MfText.setText("0");
		
	}
	private void CalcLighting() {
		// Reset so that values from an earlier press cannot carry into this one.
		Error = 0;
		N = 0.0;
		F = 0.0;
		UF = 0.0;
		MF = 0.0;
		FString = LumenText.getText().toString();
		UFString = UfText.getText().toString();
		MFString = MfText.getText().toString();

		// A blank field is rewritten as "0", so it parses to zero and is reported by the range
		// checks below instead of an empty string being parsed.
		if (FString.equals(Empty))
		{LumenText.setText("0");}
		if (UFString.equals(Empty))
		{UfText.setText("0");}
		if (MFString.equals(Empty))
		{MfText.setText("0");}
		
		// Read from the field again rather than from FString, so the substituted "0" is what gets
		// parsed.
		F = Double.parseDouble(LumenText.getText().toString());
		UF = Double.parseDouble(UfText.getText().toString());
		MF = Double.parseDouble(MfText.getText().toString());
	
		
		// Lumens must be above zero. UF and MF must lie in (0, 1], so 1 itself
		// passes. Each failing check shows its own dialog, so several can appear from one press.
		if (F <= 0.0) 										{LumenError();}
     	// The non-short-circuit | evaluates both sides, but the result is the same as ||.
     	if (UF <= 0.0 | UF > 1.0) 							{UFError();}
     	if (MF <= 0.0 | MF > 1.0) 							{MFError();}
	
     	// Lumens needed (E times A) divided by useful lumens per fitting, rounded up. Example:
     	// E=500, A=24, F=3000, UF=0.5, MF=0.8 gives 12000/1200 = 10; with A=25 it gives 10.42,
     	// which becomes 11.
     	if (Error == 0) {N = ((E * A) / (F * UF * MF)); N = Math.ceil(N); }
     	
     	if (Error == 0) {
 			AlertDialog ResultDialog = new AlertDialog.Builder(Calc.this).create();
 			ResultDialog.setTitle("LIGHTING RESULTS");
 			ResultDialog.setIcon(R.drawable.ic_launcher);
 			// N is a double, so the count displays as, for example, "11.0".
 			ResultDialog.setMessage("Light Fittings Required" + "\nFor " + Area + "\nSize "+ A +" M2" + "\n\n" + N);
 			ResultDialog.setButton("OK", new DialogInterface.OnClickListener()
 			{
 				public void onClick(DialogInterface dialog, int which)
 				{
 					dialog.cancel();
 				}
 			});
 		
 			ResultDialog.show();
     	}
	}
/**
 * Only shows guidance; reads and changes no fields.
 */
private void Help(){
	
	//Message Dialog 
		AlertDialog helpDialog = new AlertDialog.Builder(Calc.this).create();
		helpDialog.setTitle("HELP ?");
		helpDialog.setIcon(R.drawable.help);
		helpDialog.setMessage(	"The Calculated Room Index and Required Illuminance for the selected Area Type will be shown."+
								"\n\nUse the Room Index value to select Utilisation Factor (UF) From Manufacturers Data."+
								"\nMaintenance factor is Also Required for Calculation."+
								"\nThis is a Value Between 0.1 & 1"+
								"\nTypical Values are :"+
								"\nOffice = 0.8"+
								"\nClean Industrial = 0.7"+
								"\nDirty Industrial = 0.6"+
								"\n\nWhen All data has been entered, Press Calculate.\nNumber of required fittings will then be shown in pop up window.");
		helpDialog.setButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
	
		helpDialog.show();
	


}
private void LumenError(){	
//Message Dialog 
	AlertDialog ErrorDialog = new AlertDialog.Builder(Calc.this).create();
	ErrorDialog.setTitle("ERROR!");
	ErrorDialog.setIcon(R.drawable.error);
	ErrorDialog.setMessage("Please Enter Value for Lumens(Flux) Per Light Fitting!");
	ErrorDialog.setButton("OK", new DialogInterface.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.cancel();
		}
	});

	ErrorDialog.show();
	// Setting Error here makes CalcLighting skip both the computation and the result dialog.
	Error = 1;
										
	}
private void UFError(){
		AlertDialog ErrorDialog = new AlertDialog.Builder(Calc.this).create();
		ErrorDialog.setTitle("ERROR!");
		ErrorDialog.setIcon(R.drawable.error);	
		ErrorDialog.setMessage(	"Value For UF must be Between 0 & 1" +
								"\n\nThis can be found on Manufacturers Data, Using Room Index Calculated");
		ErrorDialog.setButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});

			ErrorDialog.show();
			// Same effect as in LumenError: blocks the result for this press.
			Error = 1;					
}
private void MFError() {

	AlertDialog ErrorDialog = new AlertDialog.Builder(Calc.this).create();
	ErrorDialog.setTitle("ERROR!");
	ErrorDialog.setIcon(R.drawable.error);
	ErrorDialog.setMessage(	"Value for MF Must Be Between 0 & 1"+
							"\n\nTypical Values Are.." +
							"\n Office = 0.8" +
							"\nClean Industrial = 0.7" +
							"\nDirty Industrial = 0.6");
	ErrorDialog.setButton("OK", new DialogInterface.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.cancel();
		}
	});

	ErrorDialog.show();
	// Same effect as in LumenError: blocks the result for this press.
	Error = 1;					
}

}
