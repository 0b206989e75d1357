/*
 * Exit screen that offers other apps fetched from a server, with yes and no buttons. onCreate
 * makes the window fullscreen and wires the buttons to ExitClickListener and MainNavClickListener.
 * It then initialises the shared ImageLoader and starts AppsLoadTask only when a network is up;
 * otherwise it shows an alert. fetchApps posts this app's package name to url and parses the JSON
 * reply into AppData entries in appList. populateList then binds a list to the ListView through
 * ExitAppsAdapter.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ExitActivity extends Activity {

	/**
	 * Filled by fetchApps with AppData entries. The whole list is also passed to
	 * AppData.setSecondGroup after each add.
	 */
	ArrayList appList = new ArrayList();
	ArrayList iconList =new ArrayList();
	/**
	 * Holds the last response body. It stays null when the request fails, because fetchApps
	 * returns before parsing.
	 */
	String response = null;
	ListView listView;
	/**
	 * Taken from the exit.url system property when that is set. An empty value makes fetchApps do
	 * nothing.
	 */
	String url = System.getProperty("exit.url", "http://www.app-catalog.example/exit/appexit.php");
	String packageName; 
	Context context;	
	Button yesButton,noButton;
	TextView titleText;

	DisplayImageOptions displayOptions;

	AppsLoadTask exitTask;

	/**
	 * A shared singleton; onCreate calls init on it before any image is shown.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	//handler for exit task
	Handler handler = new ExitHandler(this);

	ArrayList items;


	@Override
	public void onBackPressed() {
		// Back only finishes this screen; it does not open another activity.
		finish();
	}

	//initialize activity layout
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.yuth_exit_link_layout);

		//keep activity context
		context=this;
		//get instance of yes button
		yesButton=(Button)findViewById(R.id.yes);
		//set click listener for yes button
		yesButton.setOnClickListener(new ExitClickListener(this));
		//get instance of no button
		noButton=(Button)findViewById(R.id.no);
		//set click listener for no button
		noButton.setOnClickListener(new MainNavClickListener(this));

		//initialise imageLoader and display options
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// The same placeholder drawable covers loading, empty URI and failure. Images are cached
		// in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.exit_sample_loading)
		.showImageForEmptyUri(R.drawable.exit_sample_loading)
		.showImageOnFail(R.drawable.exit_sample_loading)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

		//if network is available
		if (isNetworkAvailable()) {		
			//run asynctask to fetch apps names and their package names from server		
			new AppsLoadTask(this).execute();		
		} else {// if network is not available show alert
			// With no network, the task never runs and the list stays unset.
			showAlert("Please Connect Internet !!!!");
		}
	}

	//check if network is available or not
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

		// True only if there is an active network that reports connecting-or-connected, available
		// and connected.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	//show alert dialog with message when network error occurs
	public void showAlert(String message) {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("Alert !");
		dialog.setMessage(message);
		// The dialog cannot be cancelled, so back does not dismiss it; only the OK button's
		// listener can.
		dialog.setCancelable(false);
		dialog.setButton("OK", new ExitDialogDismissListener(this, dialog));
		dialog.show();
	}
	//fetch app names and their package name from server
	final void fetchApps() {
		// An empty url skips the whole fetch, leaving appList empty.
		if (!url.equals("")) {
			DefaultHttpClient httpclient =new DefaultHttpClient();
			// permitAll lifts StrictMode limits on the calling thread, so the network call below
			// is not blocked on whichever thread runs fetchApps.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy. //set strict mode policy
					Builder().permitAll().build();			
			StrictMode.setThreadPolicy(policy);

			HttpPost httppost = new HttpPost(url);				
			HttpResponse httpResponse = null;				
			try {
				// Add your data
				List nameValuePairs = new ArrayList();
				// The form carries a single field, packagename, set to this app's package.
				nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));	
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs)); //set parameters to call the webservice
				// Execute HTTP Post Request
				try {
					httpResponse = httpclient.execute(httppost);

					response = EntityUtils.toString(httpResponse.getEntity());		
				} 
				catch (Exception e) { 
					e.toString();
					// Any failure in execute or in reading the body ends the fetch with appList
					// unchanged.
					return; // no response: the list stays empty
				}

				// Expects an object whose "data" array holds objects with AppName, PkgName and
				// AppIcon strings. A missing key throws JSONException, which is caught below;
				// entries added before it remain.
				JSONObject jsObj=new JSONObject(response);
				JSONArray jsonArray=jsObj.getJSONArray("data"); //extract data from json object
				for(int i=0;i<jsonArray.length();i++){

					JSONObject json=jsonArray.getJSONObject(i);
					String appname=json.getString("AppName");
					String apppackage=json.getString("PkgName");
					String appicon=json.getString("AppIcon");

					packageName=getApplicationContext().getPackageName().trim(); //get package name of the current application

					// The server's entry for this app itself is dropped, so it never offers
					// itself.
					if(!apppackage.equals(packageName)){
						AppData app=new AppData();					
						// Mapping used by the rest of the screen: subtitle is the app name,
						// summary is the package and detail is the icon string.
						app.setSubtitle(appname);
						app.setSummary(apppackage);					
						app.setDetail(appicon);
						appList.add(app);
						AppData.setSecondGroup(appList);

					}

				} // end of for loop all Data are Stored
			}
			catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			} 
		}
	}
	//show the fetched apps, their icons loaded by imageLoader
	void loadIconsForAll(ArrayList details) {
		// Delegates to populateList.
		populateList(details);
	}

	//method used to populate list from application and their package names
	private void populateList(ArrayList details) {			
		if(0<=details.size())
		{
			//initialize adapter 
			listView=(ListView) findViewById(R.id.listView_exit);
			// The activity is passed twice, as context and as the second argument. The click
			// listener gets the same details list, so item positions match adapter positions.
			ExitAppsAdapter adapter = new ExitAppsAdapter(ExitActivity.this,this,R.layout.yuth_exit_listview_listitem,details);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ListItemClickListener(this,details));
		}			
	}
}
