/*
 * Shows a settings screen with three buttons: one picks a value from a fixed list and saves it
 * through Setting, one asks Umeng's update agent for a newer app version, and one opens Umeng's
 * feedback screen. The inflated layout is kept in parentView, which onStart and every click
 * handler use both to find views and as their Context. onResume and onPause mark the visible
 * period for Umeng page analytics.
 */
package com.solrovo.jiankang;

import Tools.Setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingFragment extends Fragment {
	/**
	 * Set in onCreateView; the lifecycle runs that before onStart, so it is non-null when the
	 * buttons are looked up.
	 */
	private View parentView;
	private Button thresholdButton;
	private Button updateButton;
	private Button feedbackButton;
	
	/**
	 * The dialog lists these strings and the chosen index maps straight back into this array, so
	 * the order shown is the order stored.
	 */
	private String[] thresholds={"2","5","10","15","20"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
        
    }  
      
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
  
        parentView = inflater.inflate(R.layout.settings, container, false);
  
        return parentView;  
    }  
      
    @Override
    public void onStart() {
    	super.onStart();
    	// Runs on every onStart; setOnClickListener replaces the earlier listener, so restarting
    	// the fragment never stacks handlers.
    	thresholdButton = (Button) parentView.findViewById(R.id.button1);
    	updateButton = (Button) parentView.findViewById(R.id.button2);
    	feedbackButton = (Button) parentView.findViewById(R.id.button3);

        thresholdButton.setOnClickListener(new View.OnClickListener(){ 
            @Override 
            public void onClick(View v) { 
                    new AlertDialog.Builder(parentView.getContext())
                    		.setTitle("嘈杂度")
                    		.setItems(thresholds, new DialogInterface.OnClickListener() {
        						
        						@Override
        						public void onClick(DialogInterface dialog, int which) {
        							// which is the tapped row's index, e.g. 2 picks "10".
        							Toast.makeText(parentView.getContext(), "您选择了: "+thresholds[which], Toast.LENGTH_LONG).show();
        	                        dialog.dismiss();
        	                        String s = thresholds[which];
        	                        // Every entry in thresholds must be a plain integer string, or
        	                        // parseInt throws NumberFormatException here. For example,
        	                        // "10" is stored as 10.
        	                        int val = Integer.parseInt(s);
        	                        Setting.SetFaZhi(parentView.getContext(), val);
        						}
        					})
                    		.show(); 
            } 
        });  
        
        updateButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// With the automatic popup off, only the listener below decides what is shown, so
				// case 0 must open the dialog itself.
				UmengUpdateAgent.setUpdateAutoPopup(false);
				// The listener is registered on the agent as a whole, so it is set again on every
				// click before the check starts.
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
		            @Override
		            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
		                // A status outside 0 to 3 matches no case and shows nothing.
		                switch (updateStatus) {
		                case 0: // has update
		                    UmengUpdateAgent.showUpdateDialog(parentView.getContext(), updateInfo);
		                    break;
		                case 1: // has no update
		                    Toast.makeText(parentView.getContext(), "已经是最新版", Toast.LENGTH_SHORT)
		                            .show();
		                    break;
		                case 2: // none wifi
		                    Toast.makeText(parentView.getContext(), "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT)
		                            .show();
		                    break;
		                case 3: // time out
		                    Toast.makeText(parentView.getContext(), "超时", Toast.LENGTH_SHORT)
		                            .show();
		                    break;
		                }
		            }
		        });
				// Called after the listener is set so the result of this check reaches it.
				UmengUpdateAgent.forceUpdate(parentView.getContext());
			}});

        feedbackButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// A new agent is built on each tap with the current Context.
				FeedbackAgent agent = new FeedbackAgent(parentView.getContext());
		        agent.startFeedbackActivity();
			}});
    }
    
    @Override  
    public void onResume() {  
    	super.onResume();  
    	// Must use the same page name as onPageEnd in onPause so the two calls pair up.
    	MobclickAgent.onPageStart("SettingFragment"); //统计页面
    }
    
    @Override  
    public void onPause() {  
    	super.onPause();  
    	MobclickAgent.onPageEnd("SettingFragment");
    }
}
