package it.ixnevik.tabooing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import it.ixnevik.utils.Utils;

public class GuidaActivity extends Activity {

	private EditText guida;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidaform);

		guida = (EditText) findViewById(R.id.eTGuida);
		guida.startAnimation(Utils.loadAnimation(this, Utils.TRASLAZIONE_BOT));

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// The menu slides back in from the left while this screen slides out to the right,
		// applied after the back press finishes this activity.
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);

	}
}
