/*
 * Fetches the overall-budget rules page from the server and shows its HTML in a WebView.
 * onCreateView hides the dashboard's horizontal lists and dashboard view, shows the rules tab, and
 * starts getOverAllBudget right away. The first object of the returned JSON array supplies
 * PageContent, which is wrapped in a page linking style.css from the app assets. A failed request
 * opens a dialog whose Retry runs the fetch again.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverAllBudget extends Fragment{
    WebView webView;
    Constant constant;
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    ListView list;
    AppControler appControler;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fetch starts before this view is returned, so webView must be assigned first; the
        // response can only arrive after onCreateView finishes.
        View rootView = inflater.inflate(R.layout.overall_budget, container, false);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        client = new AsyncHttpClient();
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        // Hides the horizontal lists and dashboard view and shows the rules tab, so the bar
        // matches a rules page.
        DashBoardFragment.hori_list1.setVisibility(View.GONE);
        DashBoardFragment.hori_list.setVisibility(View.GONE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        DashBoardFragment.rules_tab.setVisibility(View.VISIBLE);
        constant = new Constant(getActivity());
        LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.linear_team);
        webView = (WebView) rootView.findViewById(R.id.terms);
        getOverAllBudget();
        return rootView;

        }

    public void getOverAllBudget()
    {
        // A plain GET with no parameters; the content type is fixed in the query string.
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=Rule3OverallBudget", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                if (getActivity() != null) {
                    // A new dialog is made per request and kept in the field so onFinish can
                    // dismiss it. With no activity, no dialog is made.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {

                // called when response HTTP status is "200 OK"
                super.onSuccess(statusCode, responseBody);
                try
                {
                    // Expects a JSON array with at least one object. An empty array or a missing
                    // PageContent throws JSONException, which is only printed, and the WebView
                    // keeps what it had.
                    JSONArray array = new JSONArray(responseBody);
                    JSONObject obj = array.getJSONObject(0);
                    String page_content = obj.getString("PageContent");
                    if(getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        final WebSettings webSettings = webView.getSettings();
                        webSettings.setFixedFontFamily(font.toString());
                        webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + page_content + "</body></HTML>", "text/html", "utf-8", null);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String responseBody) {
                super.onFailure(throwable, responseBody);
                // offer a retry on any failure while the page has its activity
                if (getActivity() != null){

                    // Each failure opens a new prompt; nothing is shown if the fragment has lost
                    // its activity.
                    showAlertDialog(getActivity());
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the progress dialog is dismissed either
                // way.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }


    /**
     * Builds a retry prompt: Retry calls getOverAllBudget again and Cancel finishes the hosting
     * activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set dialog message
        alertDialogBuilder
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int which) {
                        getOverAllBudget();
                    }}
        );
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }
        );
        AlertDialog alert = alertDialogBuilder.create();
        // The styling below must follow show(), because the message view and buttons are created
        // only then.
        alert.show();
        alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);
        // The positive button is Retry and the negative is Cancel; both get padding and their own
        // text color.
        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }

}
