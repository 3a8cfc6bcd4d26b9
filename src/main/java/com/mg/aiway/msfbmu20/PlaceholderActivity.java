/*
 * An activity whose onCreate shows a fixed layout, next to standalone helpers that keep no state.
 * The static methods print "Hello", and clock checks print which way time moved between two
 * readings. The remaining helpers return new Date objects, run empty loops, or always throw a
 * wrapped exception.
 */
package com.mg.aiway.msfbmu20;

import android.app.Activity;
import android.os.Bundle;

import com.mg.aiway.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing RuntimeException with the Failed exception as its cause; callers
     * need no throws clause.
     */
    void throwFailure() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A clock reset between readings can make a later reading smaller than before, which prints
     * the first message.
     */
    void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Returns a new Date set to the moment of the call.
     */
    Date getCurrentDate() { return new Date(); }

    void checkTimeStill() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }


    void throwFailureAlt() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aiway_com_mg_aiway_msfbmu20_activity_jhwcwc2);
    }

    void throwFailureNested() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    Date getNowDate() { return new Date(); }

    Date getSystemDate() { return new Date(); }


    void throwFailureDeep() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void throwFailureQuietly() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    /**
     * Loops ten times with an empty body and has no visible effect.
     */
    void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void emptyLoopAlt() {
        for (int i = 0; i < 10; i++) {}
    }

    void emptyLoopNested() {
        for (int i = 0; i < 10; i++) {}
    }


    void emptyLoopDeep() {
        for (int i = 0; i < 10; i++) {}
    }


    void emptyLoopQuiet() {
        for (int i = 0; i < 10; i++) {}
    }
}
