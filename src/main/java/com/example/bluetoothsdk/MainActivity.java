/*
 * Only shows the activity_main layout on creation and calls none of the lock classes.
 */
package com.example.bluetoothsdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.milavia.store.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
