/*
 * An activity whose onCreate sets a fixed layout, plus stateless helpers. The static methods print
 * "Hello", and clock checks print which way time moved. Other helpers return new Date objects, run
 * empty loops, or always throw a wrapped exception.
 */
package com.mg.aiway.msfbmu20;

import android.app.Activity;

import com.mg.aiway.R;

import java.util.Date;

public class StubActivity extends Activity {
    /**
     * args is unused; null works as well as an array.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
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
     * Each call returns a fresh Date for the current instant.
     */
    Date getCurrentDate() { return new Date(); }


    /**
     * Wrapping the checked exception means this method always throws RuntimeException and never
     * returns.
     */
    void throwFailure() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }


    void throwFailureAlt() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    void throwFailureNested() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }

    Date getNowDate() { return new Date(); }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aiway_com_mg_aiway_msfbmu20_activity_hxgirb1);
    }

    /**
     * Both later readings are taken separately. Example: before 2000, first reading 2000, second
     * reading 2000 prints that time stood still.
     */
    void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }


    Date getSystemDate() { return new Date(); }

    void throwFailureDeep() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }


    void checkTimeStill() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }


    void throwFailureQuietly() {
        try {throw new Exception("Failed");
        } catch (Exception ex) { throw new RuntimeException(ex); }
    }


    void checkTimeSteady() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!");}
        else { System.out.println("Ok, time still moving forward"); }
    }


    /**
     * Ten empty iterations with no effect.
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
}
