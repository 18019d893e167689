/*
 * Displays the static instructions layout; it holds no state and handles no callbacks.
 */
package com.dorbevo.gonimble.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorbevo.gonimble.R;

public class InstructionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
    }

}
