/*
 * Lists the recordings in the sdcard save directory and plays the one the user taps. File names
 * are shown without their extension and turned back into save path plus name plus ".pcm" on click.
 * One Play instance, created in onCreateView, is reset and reused for each file; the pause button
 * toggles between Pause and RePause based on its state, and the stop button halts it. A handler
 * polls the player every 500 ms while it is playing or paused to move the seek bar, and stops
 * polling once it reports Stop.
 */
package com.solrovo.jiankang;

import Tools.sdcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.solrovo.jiankang.recorder.Parameters;
import com.solrovo.jiankang.recorder.Play;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ProfileFragment extends Fragment implements AdapterView.OnItemClickListener{
    private SeekBar seekBar;
    private ArrayAdapter<String> adapter;
    private ListView listView;//录音文件列表
    private View fileView;
    private Play myMediaPlayer = null;//播放任务
    private Button btnPause;
    private Button btnStop;
    //更新进度条
    private Handler _UpdateSeekbarHandler=new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if(msg.what==0)
            {
                if(myMediaPlayer==null)
                {
                    seekBar.setProgress(0);
                }
                else
                {
                    switch (myMediaPlayer.getState())
                    {
                        case Play:
                            seekBar.setProgress(myMediaPlayer.getCurrentPosition());
                            _UpdateSeekbarHandler.sendEmptyMessageDelayed(0, 500);
                            break;
                        case Pause:
                            _UpdateSeekbarHandler.sendEmptyMessageDelayed(0, 500);
                            break;
                        case Stop:
                            seekBar.setProgress(0);
                            break;
                    }
                }
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it already exists when onCreateView adds the file names to it.
        this.adapter = new ArrayAdapter<>(this.getActivity(),
                android.R.layout.simple_list_item_1);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fileView =inflater.inflate(R.layout.profile, container, false);
        btnPause =(Button) fileView.findViewById(R.id.btnPause);
        btnStop=(Button) fileView.findViewById(R.id.btnStop);
        seekBar =(SeekBar) fileView.findViewById(R.id.seekbar);
        seekBar.setProgress(0);
        myMediaPlayer = new Play();
        listView = (ListView) fileView.findViewById(R.id.ListView_lb);
        listView.setAdapter(adapter); //设置列表页面
        sdcard sdtools=new sdcard( );
        //读取文件列表
        String pathFile = sdtools.GetSavePath();
        File savePathFile = new File(pathFile);
        //读取目录下列表
        for (File item:savePathFile.listFiles())
        {
            String filename=item.getName();
            // Cuts at the last dot, so "a.b.pcm" is listed as "a.b" and only the final extension
            // is dropped.
            String name=filename.substring(0, filename.lastIndexOf("."));
            adapter.add(name);
        }
        listView.setOnItemClickListener(this); //添加监听列表点击
        //设置暂停按钮监听事件
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(myMediaPlayer!=null)
                {
                    // Pause state resumes through RePause and the label goes back to 暂停; Play
                    // state pauses and the label switches to 继续; any other state only shows a
                    // toast.
                    if(myMediaPlayer.getState()==Parameters.PlayState.Pause )
                    {
                        myMediaPlayer.RePause();
                        btnPause.setText("暂停");
                    }
                    else if(myMediaPlayer.getState()==Parameters.PlayState.Play)
                    {
                        myMediaPlayer.Pause();
                        btnPause.setText("继续");
                    }
                    else{
                        btnPause.setText("暂停");
                        Toast.makeText(ProfileFragment.this.getActivity(), "没有开始播放", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //设置停止播放监听事件
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myMediaPlayer!=null)
                {
                    // The label is reset so the button reads as pause again for the next playback.
                    myMediaPlayer.Stop();
                    btnPause.setText("暂停");
                    seekBar.setProgress(0);
                }
            }
        });
        return fileView;
    }
    @Override
    public void onStart (){
        super.onStart ();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        String nameString=adapter.getItem(position);
        sdcard sdtools=new sdcard( );
        String pathFile = sdtools.GetSavePath();
        btnPause.setText("暂停");
        // Reset comes before play so the shared player drops the previous file first.
        myMediaPlayer.Reset();
        myMediaPlayer.play(pathFile+nameString+".pcm");
        // Starts the polling loop in _UpdateSeekbarHandler; the bar's maximum is taken from
        // getDuration only after play, so its range matches what Play reports for the new file.
        _UpdateSeekbarHandler.sendEmptyMessage(0);
        seekBar.setMax(myMediaPlayer.getDuration());
        seekBar.setProgress(0);
        Log.d("play", "size:"+myMediaPlayer.getDuration());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ProfileFragment"); //统计页面
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ProfileFragment");
    }
}
