/*
 * Shows one photo from another app. A click starts the camera or the gallery picker for a result,
 * and onActivityResult tells the two answers apart by request code and puts the returned image
 * into the ImageView.
 */
package com.solrobex.editorlucu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.FileNotFoundException;

/**
 * Lets the user take a photo with the camera or pick one from the gallery, and shows it.
 */
public class ShowCamGallActivity extends Activity implements View.OnClickListener {
	/**
	 * Any other request code reaching onActivityResult is ignored.
	 */
	private static final int CAMERA_REQUEST = 1;
	private static final int GALLERY_REQUEST = 2;
	ImageView photoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showcamgall);
		photoView = (ImageView) findViewById(R.id.photo_view_id);
		findViewById(R.id.camera_btn_id).setOnClickListener(this);
		findViewById(R.id.gallery_btn_id).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.camera_btn_id) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
		} else {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves the photo shown before.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == CAMERA_REQUEST) {
			// With no output URI given, the camera app returns a small thumbnail bitmap in the
			// data extra.
			photoView.setImageBitmap((Bitmap) data.getExtras().get("data"));
		} else if (requestCode == GALLERY_REQUEST) {
			try {
				// The picked item is a content URI, opened through the content resolver and
				// decoded to a bitmap.
				photoView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
			} catch (FileNotFoundException e) {
				Log.w("ShowCamGallActivity", "Picked image not found", e);
			}
		}
	}
}
