/*
 * Drives the account screens under Robolectric and checks their effects on Firebase sign-in state,
 * the Firebase database, the backend file users.json, saved preferences and started intents.
 * Before each test, TestSupport.freshApp supplies the folder that users.json and the stored
 * pictures are read from. Helpers build activities, fill forms and press buttons. They then idle
 * or wait until an expected toast or intent appears, because sign-up and login results arrive only
 * after pending work has run. Started intents are taken with getNextStartedActivity, which removes
 * them, so each check sees the next intent in order.
 */
package com.caldarel.teenxapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import com.caldarel.teenxapp.Activitys.ConditionActivity;
import com.caldarel.teenxapp.Registration.ForgetPasswordActivity;
import com.caldarel.teenxapp.Registration.LoginActivity;
import com.caldarel.teenxapp.Registration.RegistrationActivity;
import com.caldarel.teenxapp.Registration.TermsConditionActivity;
import com.caldarel.teenxapp.Registration.VerifyEmailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Register, verify the e-mail, log in, forgot password, terms. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Folder returned by TestSupport.freshApp; users.json and RegistrationImage/<uid>.png are read
     * from it.
     */
    Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshApp();
    }

    @Test
    public void registeringCreatesTheAccountsAndOpensVerifyEmail() throws Exception {
        String email = freshEmail();
        RegistrationActivity activity = fillRegistration("Rina Das", email, "secret1", R.id.femaleBtn);
        // Registered before the click so the listener catches the request sign-up sends; the list
        // fills as requests finish, so it is read only after signUp has waited.
        List<JSONObject> sent = sentBodies(activity);
        Intent verify = signUp(activity);
        // Exactly one backend request is sent, carrying the address but no password field.
        assertEquals(1, sent.size());
        assertEquals(email, sent.get(0).getString("email"));
        assertFalse("the password goes to Firebase alone", sent.get(0).has("password"));

        assertEquals(VerifyEmailActivity.class.getName(), verify.getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, verify.getStringExtra("userId"));
        assertEquals(email, verify.getStringExtra("userEmail"));
        assertEquals("Rina Das", verify.getStringExtra("userName"));
        assertEquals("secret1", verify.getStringExtra("userPassword"));
        // The image name is the new Firebase uid plus .png, the same file that is decoded from
        // RegistrationImage below.
        assertEquals(uid + ".png", verify.getStringExtra("userImage"));

        JSONObject user = user(uid);
        assertEquals(email, user.getString("user_email"));
        assertEquals("Rina Das", user.getString("user_name"));
        // Picking femaleBtn is stored as the text Female.
        assertEquals("Female", user.getString("user_gender"));
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), user.getString("fcm_token"));
        // A new record starts unverified; the verified-login test shows it turning true.
        assertFalse(user.getBoolean("verified"));
        Bitmap stored = BitmapFactory.decodeFile(data.resolve("RegistrationImage/" + uid + ".png").toString());
        Bitmap female = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.female);
        // sameAs compares size, config and every pixel, so the stored picture must equal the
        // female drawable exactly.
        assertTrue(stored.sameAs(female));
    }

    @Test
    public void registrationFormChecksStopBeforeAnythingIsCreated() throws Exception {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.edName);
        EditText email = activity.findViewById(R.id.edEmail);
        EditText password = activity.findViewById(R.id.edPassword);
        String address = freshEmail();

        // A three-letter name is enough to get the full-name error.
        name.setText("Ana");
        submit(activity, R.id.signUpBtn, name, email, password);
        assertEquals("Enter your full name! ", String.valueOf(name.getError()));

        name.setText("Rina Das");
        // The checks fire one at a time; each step fixes only the field just reported, so the next
        // press reports the next rule, here the empty e-mail.
        submit(activity, R.id.signUpBtn, name, email, password);
        assertEquals("Email required", String.valueOf(email.getError()));

        email.setText("rina.mail.example");
        submit(activity, R.id.signUpBtn, name, email, password);
        assertEquals("Invalid email", String.valueOf(email.getError()));

        email.setText(address);
        submit(activity, R.id.signUpBtn, name, email, password);
        assertEquals("Please select your gender", ShadowToast.getTextOfLatestToast());

        // Gender is chosen now so the next press gets past the gender check and reaches the
        // password rule, which rejects five characters.
        activity.<TextView>findViewById(R.id.maleBtn).performClick();
        password.setText("12345");
        submit(activity, R.id.signUpBtn, name, email, password);
        assertEquals("Password must contain 6 chars or number", String.valueOf(password.getError()));

        password.setText("secret1");
        submit(activity, R.id.signUpBtn, name, email, password);
        // Everything is valid except the unticked terms box, which is the last check.
        assertEquals("You must agree to our Terms and Conditions", ShadowToast.getTextOfLatestToast());

        // None of the rejected presses created anything: there is no Firebase session, no account
        // to sign in to, no backend record and no started screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(address, "secret1").isSuccessful());
        assertEquals(0, users().length());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aBackendRefusalDeletesTheNewFirebaseAccount() throws Exception {
        String email = freshEmail();
        // Seeds the backend with an earlier record holding the same address; the test then expects
        // the sign-up to be refused.
        Files.writeString(data.resolve("users.json"), new JSONArray()
                .put(new JSONObject().put("user_id", "earlier").put("user_email", email)).toString());

        RegistrationActivity activity = fillRegistration("Rina Das", email, "secret1", R.id.maleBtn);
        activity.findViewById(R.id.signUpBtn).performClick();
        // Waits, because the refusal arrives only after the Firebase account was made and the
        // backend has answered.
        TestSupport.idleUntil(() -> "Please try again...".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        // The Firebase account made before the refusal is gone: there is no current user, and
        // signing in with the same password fails.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful());
        // users.json still holds only the seeded record.
        assertEquals(1, users().length());
        assertEquals("earlier", users().getJSONObject(0).getString("user_id"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void verifyEmailMovesOnToLoginOnlyOnceTheLinkIsFollowed() throws Exception {
        String email = freshEmail();
        // register returns the intent that RegistrationActivity started, so this screen gets the
        // same extras, including userEmail.
        VerifyEmailActivity activity = Robolectric.buildActivity(VerifyEmailActivity.class,
                register("Rina Das", email, "secret1", R.id.maleBtn)).setup().get();
        assertTrue(activity.<TextView>findViewById(R.id.tvEmail).getText().toString().contains(email));

        // Before the link is followed, Continue shows the not-verified toast and the screen stays
        // open.
        activity.findViewById(R.id.nextActivity).performClick();
        TestSupport.idle();
        assertEquals("Your email is not verified yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Once followVerificationLink has run for the address, the same press starts LoginActivity
        // and finishes this screen.
        assertTrue(FirebaseAuth.getInstance().followVerificationLink(email));
        activity.findViewById(R.id.nextActivity).performClick();
        TestSupport.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginBeforeVerificationOffersToResendTheMail() throws Exception {
        String email = freshEmail();
        // registeredUid signs out after sign-up, so the login starts with no current user.
        String uid = registeredUid("Rina Das", email, "secret1");

        LoginActivity activity = login(email, "secret1");
        TestSupport.idle();
        // An unverified login shows a bottom sheet instead of moving on.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());

        // recentId resends the mail and closes the sheet; nothing of a successful login is
        // recorded, with no database status, no saved userId and no new screen.
        sheet.findViewById(R.id.recentId).performClick();
        TestSupport.idle();
        assertEquals("Verification email sent again!", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertNull(status(uid));
        assertNull(TestSupport.prefs().getString("userId", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void verifiedLoginMarksTheUserAndOpensTheMainScreen() throws Exception {
        String email = freshEmail();
        String uid = registeredUid("Rina Das", email, "secret1");
        // Verification happens before login here, unlike in the previous test.
        FirebaseAuth.getInstance().followVerificationLink(email);

        LoginActivity activity = login(email, "secret1");
        // Waits for a started intent, since the login ends only after its asynchronous steps have
        // run.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A verified login saves the uid in the preferences that TestSupport.prefs reads and sets
        // users/<uid>/status to verified. It also marks the backend record verified with the
        // current messaging token.
        assertEquals(uid, TestSupport.prefs().getString("userId", null));
        assertEquals("verified", status(uid));
        JSONObject user = user(uid);
        assertTrue(user.getBoolean("verified"));
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), user.getString("fcm_token"));
    }

    @Test
    public void loginRefusesBadFormsWrongPasswordsAndUnknownBackendUsers() throws Exception {
        String email = freshEmail();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account is made directly through FirebaseAuth, verified and signed out, so it exists
        // in Firebase but has no record in users.json.
        auth.createUserWithEmailAndPassword(email, "secret1");
        auth.getCurrentUser().sendEmailVerification();
        auth.followVerificationLink(email);
        auth.signOut();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText emailBox = activity.findViewById(R.id.edEmail);
        EditText password = activity.findViewById(R.id.edPassword);
        // Login checks run in this order: empty e-mail, malformed e-mail, a password under six
        // characters, then the unticked terms box; none of these signs in.
        submit(activity, R.id.loginBtn, emailBox, password);
        assertEquals("Email required", String.valueOf(emailBox.getError()));
        emailBox.setText("rina.mail.example");
        submit(activity, R.id.loginBtn, emailBox, password);
        assertEquals("Invalid email", String.valueOf(emailBox.getError()));
        emailBox.setText(email);
        password.setText("12345");
        submit(activity, R.id.loginBtn, emailBox, password);
        assertEquals("Password must contain 6 chars or number", String.valueOf(password.getError()));
        password.setText("secret2");
        submit(activity, R.id.loginBtn, emailBox, password);
        assertEquals("You must agree to our Terms and Conditions", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());

        // The click ticks the box, and it stays ticked for the rest of the test.
        activity.<TextView>findViewById(R.id.cbAgree).performClick();
        submit(activity, R.id.loginBtn, emailBox, password);
        // The form is valid but the password is wrong, so Firebase refuses the sign-in.
        assertEquals("Login Failed: Check Your Email Or Password", ShadowToast.getTextOfLatestToast());

        password.setText("secret1");
        submit(activity, R.id.loginBtn, emailBox, password);
        // The right password signs in to Firebase, but with no backend record the login ends on
        // this toast, saves no userId and opens nothing.
        TestSupport.idleUntil(() -> "Please try gain".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please try gain", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.prefs().getString("userId", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void accountScreensLinkToEachOther() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each opens call consumes the intent it checks, so the next call sees only its own click.
        assertEquals(RegistrationActivity.class.getName(), opens(login, R.id.signupTv));
        assertEquals(ForgetPasswordActivity.class.getName(), opens(login, R.id.forgetBtn));
        assertEquals(TermsConditionActivity.class.getName(), opens(login, R.id.agreeTv));

        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertEquals(TermsConditionActivity.class.getName(), opens(registration, R.id.BtnTermsAndCondition));
        assertEquals(LoginActivity.class.getName(), opens(registration, R.id.loginTv));
        // Moving from registration to login also finishes the registration screen.
        assertTrue(registration.isFinishing());
    }

    @Test
    public void forgotPasswordTakesAFourCharacterCodeToTheResetSheetAndTheMainScreen() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // On this screen signUpBtn opens the code sheet.
        activity.findViewById(R.id.signUpBtn).performClick();
        Dialog codeSheet = ShadowDialog.getLatestDialog();
        assertTrue(codeSheet.isShowing());
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        // Fills only the first three of four boxes, with 1, 2 and 3.
        for (int i = 0; i < 3; i++) {
            codeSheet.<EditText>findViewById(boxes[i]).setText(String.valueOf(i + 1));
        }
        codeSheet.findViewById(R.id.continue1).performClick();
        // An incomplete code is refused with a toast, and the sheet stays open.
        assertEquals("Please enter complete OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(codeSheet.isShowing());

        codeSheet.<EditText>findViewById(R.id.otp4).setText("4");
        codeSheet.findViewById(R.id.continue1).performClick();
        // With all four boxes filled, the code reads 1234 in box order; the sheet closes and the
        // reset sheet becomes the latest dialog.
        assertEquals("Entered OTP: 1234", ShadowToast.getTextOfLatestToast());
        assertFalse(codeSheet.isShowing());
        Dialog resetSheet = ShadowDialog.getLatestDialog();
        assertTrue(resetSheet.isShowing());

        // updateBtn opens MainActivity and finishes the screen even though no new password was
        // typed.
        resetSheet.findViewById(R.id.updateBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsPagesShowTheirTextAndCloseOnBack() {
        TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class).setup().get();
        // visibleTexts collects the texts under main, and the terms string resource must be among
        // them.
        assertTrue(TestSupport.visibleTexts(terms.findViewById(R.id.main)).contains(terms.getString(R.string.terms_condition)));
        terms.findViewById(R.id.backImg).performClick();
        assertTrue(terms.isFinishing());

        ConditionActivity conditions = Robolectric.buildActivity(ConditionActivity.class).setup().get();
        // ConditionActivity is checked for a fixed phrase rather than a string resource.
        assertTrue(TestSupport.visibleTexts(conditions.findViewById(R.id.main)).contains("missing children and bullying"));
        conditions.findViewById(R.id.backImg).performClick();
        assertTrue(conditions.isFinishing());
    }

    private static String freshEmail() {
        // nanoTime makes each address differ from those of earlier calls, so a sign-up does not
        // meet an account already made with the same address.
        return "rina" + System.nanoTime() + "@mail.example";
    }

    /**
     * Fills every field, picks the gender and ticks the terms box without pressing sign up, so
     * callers can hook in before the click.
     */
    private static RegistrationActivity fillRegistration(String name, String email, String password, int genderId) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.edName).setText(name);
        activity.<EditText>findViewById(R.id.edEmail).setText(email);
        activity.<EditText>findViewById(R.id.edPassword).setText(password);
        activity.findViewById(genderId).performClick();
        activity.findViewById(R.id.cbAgree).performClick();
        return activity;
    }

    /** Signs up through RegistrationActivity and returns the intent it starts. */
    private static Intent register(String name, String email, String password, int genderId) throws Exception {
        return signUp(fillRegistration(name, email, password, genderId));
    }

    /**
     * Presses sign up, waits until an activity is started, requires this screen to be finishing,
     * and takes the intent off the queue.
     */
    private static Intent signUp(RegistrationActivity activity) throws Exception {
        activity.findViewById(R.id.signUpBtn).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The JSON bodies that the activity's account repository has sent, each added once its answer is handled. */
    private static List<JSONObject> sentBodies(RegistrationActivity activity) throws Exception {
        // repository is a private field of RegistrationActivity, so it is read by reflection; if
        // the field is renamed, getDeclaredField throws NoSuchFieldException.
        Field repository = RegistrationActivity.class.getDeclaredField("repository");
        repository.setAccessible(true);
        List<JSONObject> sent = new ArrayList<>();
        TestSupport.requestQueue(repository.get(activity)).addRequestFinishedListener(request -> {
            try {
                // Each finished request's body is decoded as UTF-8 JSON; a body that is not JSON
                // raises AssertionError inside the listener.
                sent.add(new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return sent;
    }

    private static String registeredUid(String name, String email, String password) throws Exception {
        // Takes the uid from the userId extra, then signs out so the caller starts logged out.
        String uid = register(name, email, password, R.id.maleBtn).getStringExtra("userId");
        FirebaseAuth.getInstance().signOut();
        return uid;
    }

    /**
     * Presses login and returns at once; callers idle or wait for the outcome.
     */
    private static LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.edEmail).setText(email);
        activity.<EditText>findViewById(R.id.edPassword).setText(password);
        activity.findViewById(R.id.cbAgree).performClick();
        activity.findViewById(R.id.loginBtn).performClick();
        return activity;
    }

    /** Clears the boxes' errors (the e-mail box's watcher sets one while typing), then presses the button. */
    private static void submit(Activity activity, int buttonId, EditText... boxes) {
        for (EditText box : boxes) {
            box.setError(null);
        }
        activity.findViewById(buttonId).performClick();
        // Runs pending work so the error or toast from this press is in place before the caller
        // asserts.
        TestSupport.idle();
    }

    private static String opens(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent, and assertNotNull fails the test if the click
        // started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private JSONArray users() throws Exception {
        // Rereads the file on each call, so it sees the latest backend writes.
        return new JSONArray(Files.readString(data.resolve("users.json")));
    }

    private JSONObject user(String uid) throws Exception {
        JSONArray users = users();
        // Scans the records in order by user_id; an absent uid fails with AssertionError instead
        // of returning null.
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("user_id").equals(uid)) {
                return users.getJSONObject(i);
            }
        }
        throw new AssertionError("no backend user " + uid);
    }

    /** users/<uid>/status in the Firebase database, read through a listener. */
    private static String status(String uid) {
        // A one-element array lets the anonymous listener hand its value out, since a local
        // captured there must be effectively final.
        String[] value = new String[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Holds null when there is no value at the path.
                value[0] = snapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("status").addValueEventListener(listener);
        // Idling lets the listener receive its first value. It is then removed so later database
        // writes do not touch this array.
        TestSupport.idle();
        FirebaseDatabase.getInstance().getReference("users").child(uid).child("status").removeEventListener(listener);
        // Stays null if no data arrived while idling.
        return value[0];
    }
}
