/*
 * main runs the single test method through JUnitCore, so Robolectric's runner sets up Android
 * first, and turns the outcome into exit status 0 or 1. run reads one command a line, settling
 * after each so background work and posted calls finish before the next; other first words go to
 * call, which finds the method by name and builds its arguments.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -q test-compile exec:java): launches AppActivity under Robolectric, its host here,
 * with the backend stand-in behind its requests and Android's log on stdout, then takes one line a
 * step from stdin: "methodName arg…" calls AppActivity's method of that name as the JS bridge does
 * (the last argument takes the rest of the line), "back" sends the back key, "leave" pauses and
 * stops the activity, "return" restarts and resumes it. It exits at the end of input.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        HttpServer server = Backend.start(0);
        System.setProperty("backend", "http://127.0.0.1:" + server.getAddress().getPort());
        // Android's log now prints, JS calls and Adjust events included, so their output appears
        // between commands.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; settle()) {
            // Only the first space splits: words[0] is the command, words[1], if any, the rest of
            // the line.
            String[] words = line.trim().split(" ", 2);
            if (words[0].equals("back")) {
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (words[0].equals("leave")) {
                controller.pause().stop();
            } else if (words[0].equals("return")) {
                controller.restart().resume();
            } else if (!words[0].isEmpty()) {
                call(controller.get(), words[0], words.length > 1 ? words[1] : "");
            }
        }
    }

    private static void call(AppActivity activity, String name, String rest) throws IllegalAccessException {
        // getMethods lists public methods, inherited ones included, in no set order, so for an
        // overloaded name whichever comes first is called.
        for (Method method : AppActivity.class.getMethods()) {
            if (method.getName().equals(name)) {
                Class<?>[] types = method.getParameterTypes();
                // At most one piece per parameter, so the last keeps the rest: valueLogEvent
                // 205_Stage_pass_all 9 gives the strings 205_Stage_pass_all and 9; missing words
                // become empty strings.
                String[] words = types.length == 0 ? new String[0] : rest.split(" ", types.length);
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String word = i < words.length ? words[i] : "";
                    // int parameters are parsed from the word; every other parameter gets the word
                    // as a String.
                    args[i] = types[i] == int.class ? (Object) Integer.valueOf(word) : word;
                }
                try {
                    // Static methods ignore the activity passed as receiver; a void method prints
                    // null.
                    Object result = method.invoke(activity, args);
                    System.out.println(name + " -> " + result);
                } catch (InvocationTargetException e) {
                    // An exception from the method is printed and the loop goes on with the next
                    // line.
                    System.out.println(name + " failed: " + e.getCause());
                }
                return;
            }
        }
        System.out.println("no method " + name);
    }

    /** Lets background work finish and runs what it posted to the main looper. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 30 ms sleep then an idle, about 300 ms in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
