package analisa.kardio.vaskular;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

// Shows the two HTML strings that MainActivity sends: the 10-year percentage and the category.
public class Hasil extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hasil);
		TextView tv_result = (TextView) findViewById(R.id.tv_result);
		TextView tv_result_stmt = (TextView) findViewById(R.id.tv_result_stmt);
		tv_result.setText(Html.fromHtml(getIntent().getStringExtra("result")));
		tv_result_stmt.setText(Html.fromHtml(getIntent().getStringExtra("result_stmt")));
	}
}
