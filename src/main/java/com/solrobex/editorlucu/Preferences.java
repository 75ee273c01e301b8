/*
 * Wraps one private SharedPreferences file with typed getters and setters for editor settings,
 * launch counters and flags. Each setter opens an editor and calls commit(), which writes
 * synchronously, so the value is stored before the call returns. Getters supply a default whenever
 * a key was never written.
 */
package com.solrobex.editorlucu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

public class Preferences {
	
	
	/**
	 * These strings are the keys actually stored, and they differ from the field names; for
	 * example, JpegCompression is saved under "countThisAppPref". Renaming a string orphans any
	 * value already saved under the old key.
	 */
	String MASTER_NAME = "mysticmatrix_master";
	String NoOfMirror = "speedcont";
	String Chose_Background = "chose_back_str";
	String BlurValue= "densitycont";
	String JpegCompression= "countThisAppPref";
	String RATE_THIS_APP_PREF = "rateThisAppPref";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String REVIW_THIS_APP_PREF="vibrateThisAppPref";
	String fingerButton = "toast activity";
	String ImagePath="imagepath";
	String ImageFormet="imageformet";
	String _removeAdds = "isAddRemove";
	String CountNumber="countnumber";
	

	
	SharedPreferences mysticMatrixPref;


	
	public Preferences(Context context) {
		// Every Preferences instance opens the same named file, so separate instances read each
		// other's committed values.
		mysticMatrixPref = context.getSharedPreferences(MASTER_NAME,Context.MODE_PRIVATE);
	}
	
	public int getNoOfMirror() {
		// Defaults to 2 when nothing was saved.
		return mysticMatrixPref.getInt(NoOfMirror, 2);
	}
	
	public void setNoOfMirror(int mirror_controler) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(NoOfMirror, mirror_controler);
		prefEditor.commit();
		
	}
	public int getBlur_value() {
		// Defaults to 49 when nothing was saved.
		return mysticMatrixPref.getInt(BlurValue, 49);
	}
	
	public void setBlur_value(int blur_value) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(BlurValue, blur_value);
		prefEditor.commit();
		
	}
	
	public int getJpegCompression_value() {
		// Defaults to 40 when nothing was saved.
		return mysticMatrixPref.getInt(JpegCompression, 40);
	}
	
	public void setJpegCompression_value(int jpeg_compression) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(JpegCompression, jpeg_compression);
		prefEditor.commit();
		
	}
	
	
	public String getSavePath() {
		// When no path was saved, falls back to the public Pictures directory, which is looked up
		// afresh on each call.
		return mysticMatrixPref.getString(ImagePath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
	}
	
	public void setSavePath(String save_path) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putString(ImagePath, save_path);
		prefEditor.commit();
		
	}
	
	public int getSaveFormet() {
		// Defaults to 0 when nothing was saved.
		return mysticMatrixPref.getInt(ImageFormet, 0);
	}
	
	public void setSaveFormet(int save_format) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(ImageFormet, save_format);
		prefEditor.commit();		
	}
	
	void setadEnable(boolean enable) {

		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putBoolean(_removeAdds, enable);
		prefEditor.commit();
	}
	
	boolean getaddEnable() {
		// Defaults to true, so a fresh install reads ads as enabled until setadEnable(false) is
		// stored.
		return mysticMatrixPref.getBoolean(_removeAdds, true);
	}
	
	public int getAppCount() {
		return mysticMatrixPref.getInt(CountNumber, 0);
	}
	
	public void setAppCount() {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		// Read, increment, write: a stored 0 becomes 1 and a stored 5 becomes 6.
		prefEditor.putInt(CountNumber, getAppCount()+1);
		prefEditor.commit();		
	}

	  void setRateThisAppPref(boolean val) {
	        SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
	        prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
	        prefEditor.commit();
	    }
	    
	    boolean getRateThisAppPref()
	    {
	    	// Defaults to false, so the rating prompt stays eligible until a setter stores true.
	    	return mysticMatrixPref.getBoolean(RATE_THIS_APP_PREF, false);
	    }
	    
	    /**
	     * This is to set value of Rate This app count
	     */
		void setRateAppCount(int Count) { 
	        // Stores the given value as is; the caller computes the increment, as MainMenuActivity
	        // does with the current count plus 1.
	        SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
	        prefEditor.putInt(RATE_THIS_APP_COUNT, Count);
	        prefEditor.commit();
	    }
	
		int getRateThisAppCount()
		{
			return mysticMatrixPref.getInt(RATE_THIS_APP_COUNT, 0);
		}
	
}
