/*
 * An AppCompatActivity subclass that adds nothing; subclasses get plain AppCompatActivity
 * behavior.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
