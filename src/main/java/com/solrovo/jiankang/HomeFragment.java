/*
 * Shows a start/stop recording button and a live volume readout. Each start click builds a
 * timestamped .pcm path in the sdcard save directory, creates a Recorder with the UI handler and
 * the Setting.GetFaZhi value, and runs its Start on a new thread; the next click calls Stop on
 * that same Recorder. The Recorder reports volume back through the handler, using what 0 with the
 * level in arg1, and the handler writes it into the text view. Page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.solrovo.jiankang;

import Tools.Setting;
import Tools.sdcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrovo.jiankang.recorder.Recorder;
import com.special.ResideMenu.ResideMenu;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment {

    private View parentView;
    private ResideMenu resideMenu;
    private Button btnStart;
    Recorder _recorder;
    private TextView _texTextView;//声音
    /**
     * Messages with any other what value leave the text unchanged, and returning false lets the
     * Handler's own handleMessage run afterwards.
     */
    private Handler _Handler=new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            //0为音量值
            if(msg.what==0)
                _texTextView.setText("当前声量:"+msg.arg1);
            return false;
        }
    }
    );
    /**
     * Acts as a toggle: 0 means idle, so the next click starts a recording and sets it to 1; any
     * other value means the next click stops and resets it to 0.
     */
    int temp=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.home, container, false);
        return parentView;
    }
    @Override
    public void onStart()
    {
        super.onStart();
        // Views are looked up here rather than in onCreateView, so they are only ready once the
        // fragment has started.
        btnStart=(Button) parentView.findViewById(R.id.btn_open_menu);
        _texTextView=(TextView) parentView.findViewById(R.id.textView);
        setUpViews();
    }


    private void setUpViews() {
        MenuActivity parentActivity = (MenuActivity) getActivity();
        resideMenu = parentActivity.getResideMenu();

        parentView.findViewById(R.id.btn_open_menu).setOnClickListener(new
              View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(temp==0){
                        // Hyphens in the time part keep colons out of the generated file name.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
                        String currentTime =df.format(new Date());
                        sdcard sdtools=new sdcard( );
                        final String pathFile = sdtools.GetSavePath()+currentTime+".pcm";
                        // The Recorder is kept in a field so the stop branch reaches the same
                        // instance that was started.
                        _recorder=new Recorder(_Handler,Setting.GetFaZhi(HomeFragment.this.parentView.getContext()));
                        // Start runs off the main thread, and volume updates come back only
                        // through _Handler.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                _recorder.Start(pathFile);
                            }
                        });
                        thread.start();
                        temp++;
                        Log.d("test", "temp:" + temp);
                        btnStart.setText("停止录音");
                    }else{
                        _recorder.Stop();
                        Log.d("test", "temp:" + temp);
                        temp=0;
                        btnStart.setText("开始录音");

                    }
                }
        });
        FrameLayout ignored_view = (FrameLayout) parentView.findViewById(R.id.ignored_view);
        resideMenu.addIgnoredView(ignored_view);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment"); //统计页面
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }
}
