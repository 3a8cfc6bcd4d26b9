/*
 * Drives the sensitive-word check on the home screen: the text goes into et1, a tap on btn1 sends
 * it, and the reply is written into et2 as JSON whose data.illegalTexts array the tests read.
 * Utils keeps the channel in a static field, so each test forces it to "mgc" first and sets it
 * back afterwards. One test covers flagged words, a refused second tap and clean text; the other
 * covers an empty input and a signed-out user.
 */
package com.mg.aiway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sensitive-word check (tab 0 of the "mgc" channel build, 1011). */
@RunWith(RobolectricTestRunner.class)
public class SensitiveWordTest {

    @Before
    public void mgcChannel() {
        // The channel the build's manifest names, as read once by Utils.getAppChannel.
        ReflectionHelpers.setStaticField(Utils.class, "APP_CHANNEL", "mgc");
    }

    @After
    public void otherChannel() {
        // The static field outlives this class in the JVM, so it is reset here for any class that
        // runs later.
        ReflectionHelpers.setStaticField(Utils.class, "APP_CHANNEL", "umeng");
    }

    /**
     * et2 is cleared first so that the wait below can only end on the new reply; the short settle
     * lets the tap's posted work run before polling starts.
     */
    private static String check(MainActivity main, String text) {
        TextView reply = main.findViewById(R.id.et2);
        reply.setText("");
        ((TextView) main.findViewById(R.id.et1)).setText(text);
        main.findViewById(R.id.btn1).performClick();
        TestApp.settle(100);
        TestApp.await(() -> reply.getText().length() > 0);
        return reply.getText().toString();
    }

    /**
     * Returns the illegalTexts array as JSON text, for example "[]" when nothing was flagged.
     */
    private static String words(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("illegalTexts").toString();
    }

    @Test
    public void listedWordsAreNamedRefusedAgainAndCleanTextPasses() {
        MainActivity main = TestApp.startSignedIn("mgc-check");
        String named = words(check(main, "警惕网络诈骗，远离赌博"));
        assertTrue(named, named.contains("诈骗") && named.contains("赌博"));
        TestApp.settle(1000);
        // et1 still holds the flagged text, so this second tap is expected to be refused with a
        // toast rather than checked again.
        main.findViewById(R.id.btn1).performClick();
        TestApp.settle(100);
        assertTrue(ShadowToast.showedToast("请调整文案后重试"));
        assertEquals("[]", words(check(main, "今天天气很好")));
    }

    @Test
    public void emptyTextSendsNothingAndSignedOutOpensLogin() {
        UserManager.loadUserInfo();
        MainActivity main = TestApp.start();
        // With et1 empty the tap only toasts: et2 stays blank and no screen is started.
        main.findViewById(R.id.btn1).performClick();
        TestApp.settle(200);
        assertEquals("请输入检测文本", TestApp.toast());
        assertEquals("", ((TextView) main.findViewById(R.id.et2)).getText().toString());
        assertEquals(null, TestApp.nextStarted(main));
        ((TextView) main.findViewById(R.id.et1)).setText("一段要检测的文本");
        // With text present but nobody signed in, the tap opens LoginActivity instead of sending.
        main.findViewById(R.id.btn1).performClick();
        TestApp.settle(200);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted(main));
    }
}
