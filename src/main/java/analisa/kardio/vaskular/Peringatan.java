package analisa.kardio.vaskular;

import android.app.Activity;
import android.os.Bundle;

// The notice screen, opened from the options menu.
public class Peringatan extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peringatan);
	}
}
