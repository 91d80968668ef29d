/*
 * Runs the password-reset screen as two bottom sheets. The sign-up button opens a sheet with four
 * one-character OTP fields wired by setupOtpInputs: typing moves focus forward, clearing moves it
 * back, and a paste can fill all four. Continue joins the fields with getOtpCode. Only a
 * 4-character result closes the sheet and opens the reset sheet, and the code is not otherwise
 * checked here. The reset sheet's update button opens MainActivity and finishes this activity.
 */
package com.caldarel.teenxapp.Registration;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.ActivityForgetPasswordBinding;

public class ForgetPasswordActivity extends AppCompatActivity {
    ActivityForgetPasswordBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Because EdgeToEdge draws behind the system bars, the root view is padded by their insets
        // so content is not covered.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        binding.backImg.setOnClickListener(view -> {
            onBackPressed();
            finish();
        });

        binding.signUpBtn.setOnClickListener(view -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            // The view is inflated with no parent, so the layout's own size attributes are
            // dropped. Full width and the bottom_sheet_height dimension are therefore set here by
            // hand.
            View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null);
            sheetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.bottom_sheet_height)));

            bottomSheetDialog.setContentView(sheetView);

            // The sheet container only exists once the dialog is shown. Clearing its background
            // lets the layout's own shape show, and forcing the expanded state opens the sheet at
            // full height instead of peeking.
            bottomSheetDialog.setOnShowListener(dialog -> {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight((int) getResources().getDimension(R.dimen.bottom_sheet_height));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });

            // Back and outside taps do not close the sheet, so the cancel button is the only way
            // out.
            bottomSheetDialog.setCancelable(false);

            EditText otp1 = sheetView.findViewById(R.id.otp1);
            EditText otp2 = sheetView.findViewById(R.id.otp2);
            EditText otp3 = sheetView.findViewById(R.id.otp3);
            EditText otp4 = sheetView.findViewById(R.id.otp4);
            ImageView cancelBtn = sheetView.findViewById(R.id.cancelBtn);
            AppCompatButton continue1 = sheetView.findViewById(R.id.continue1);

            cancelBtn.setOnClickListener(view1 -> bottomSheetDialog.dismiss());

            setupOtpInputs(otp1, otp2, otp3, otp4);

            continue1.setOnClickListener(view1 -> {
                String otpCode = getOtpCode(otp1, otp2, otp3, otp4);
                // Each field is trimmed before joining. For example, fields "1", "2", "" and "4"
                // give "124", which has length 3 and brings up the incomplete-OTP toast.
                if (otpCode.length() == 4) {
                    Toast.makeText(ForgetPasswordActivity.this, "Entered OTP: " + otpCode, Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();

                    // The reset sheet is set up the same way as the OTP sheet but uses the
                    // bottom_sheet_height1 size.
                    BottomSheetDialog resetBottomSheetDialog = new BottomSheetDialog(ForgetPasswordActivity.this);
                    View resetSheetView = getLayoutInflater().inflate(R.layout.reset_bottom_sheet_layout, null);
                    resetSheetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) getResources().getDimension(R.dimen.bottom_sheet_height1)));

                    resetBottomSheetDialog.setContentView(resetSheetView);

                    resetBottomSheetDialog.setOnShowListener(dialog -> {
                        FrameLayout resetBottomSheet = resetBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                        if (resetBottomSheet != null) {
                            resetBottomSheet.setBackgroundColor(Color.TRANSPARENT);
                            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(resetBottomSheet);
                            behavior.setPeekHeight((int) getResources().getDimension(R.dimen.bottom_sheet_height1));
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });

                    AppCompatButton updateBtn = resetSheetView.findViewById(R.id.updateBtn);
                    // Update closes the sheet and goes straight to the main screen, ending this
                    // activity; nothing read from the reset sheet is used.
                    updateBtn.setOnClickListener(view2->{
                        resetBottomSheetDialog.dismiss();
                        startActivity(new Intent(ForgetPasswordActivity.this, MainActivity.class));
                        finish();

                    });
                    resetBottomSheetDialog.setCancelable(false);
                    resetBottomSheetDialog.show();
                } else {
                    Toast.makeText(ForgetPasswordActivity.this, "Please enter complete OTP", Toast.LENGTH_SHORT).show();
                }
            });

            bottomSheetDialog.show();
        });
    }

    /**
     * Concatenates the trimmed text of the given fields in argument order.
     */
    private String getOtpCode(EditText... editTexts) {
        StringBuilder otp = new StringBuilder();
        for (EditText editText : editTexts) {
            otp.append(editText.getText().toString().trim());
        }
        return otp.toString();
    }

    /**
     * Links the fields as a chain in argument order.
     */
    private void setupOtpInputs(EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            // These indexes are copied per field so each listener captures its own neighbours.
            int nextIndex = i + 1;
            int prevIndex = i - 1;

            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing a character in field i moves focus to i+1, and clearing it moves
                    // focus to i-1. The last and first fields have no neighbour in that direction,
                    // so focus stays. For example, typing in otp2 moves to otp3, and clearing otp2
                    // moves to otp1.
                    if (s.length() == 1 && nextIndex < editTexts.length) {
                        editTexts[nextIndex].requestFocus();
                    } else if (s.length() == 0 && prevIndex >= 0) {
                        editTexts[prevIndex].requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            // Spread a pasted code of matching length across all fields
            editTexts[i].setOnKeyListener((v, keyCode, event) -> {
                // KEYCODE_UNKNOWN is handled the same as the paste key.
                if (keyCode == KeyEvent.KEYCODE_PASTE||keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard.hasPrimaryClip()) {
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        CharSequence clipText = item.getText();
                        if (clipText != null) {
                            String pasteData = clipText.toString().trim();
                            // Only a trimmed clip whose length equals the number of fields is
                            // spread, one character each. For example, "5821" fills 5, 8, 2, 1.
                            // Each setText also fires the field's text watcher and moves focus
                            // along. Clips of any other length are ignored.
                            if (pasteData.length() == editTexts.length) {
                                for (int j = 0; j < editTexts.length; j++) {
                                    editTexts[j].setText(String.valueOf(pasteData.charAt(j)));
                                }
                            }
                        }
                    }
                }
                // Returning false never consumes the key, so the field still handles it normally.
                return false;
            });
        }
    }

}
