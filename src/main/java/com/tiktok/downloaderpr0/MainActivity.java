package com.tiktok.downloaderpr0;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that a tap on the splash screen opens. */
public class MainActivity extends AppCompatActivity {
}
