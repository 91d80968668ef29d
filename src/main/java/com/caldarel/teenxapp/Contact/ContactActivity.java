package com.caldarel.teenxapp.Contact;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caldarel.teenxapp.Contact.MissingChildren.MissingReportFragment;
import com.caldarel.teenxapp.FragmentChange.ReplaceFragment;
import com.caldarel.teenxapp.R;

/**
 * Shows the screen of the tile or drawer item that opened it, chosen by the "card" extra:
 * card1 alerts, card2 missing report, card3 bullying notice, card4 contact notice.
 */
public class ContactActivity extends AppCompatActivity {
    ReplaceFragment replace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // The helper replaces fragments in this activity's frameLayout container.
        replace = new ReplaceFragment(this);

        // On recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            String card = getIntent().getStringExtra("card");
            if ("card1".equals(card)) {
                replace.replaceFragment(new ViewAlertsFragment());
            } else if ("card2".equals(card)) {
                replace.replaceFragment(new MissingReportFragment());
            } else if ("card3".equals(card)) {
                // NoticeFragment reads the static CardNumber when it builds its view.
                NoticeFragment.CardNumber = 3;
                replace.replaceFragment(new NoticeFragment());
            } else if ("card4".equals(card)) {
                NoticeFragment.CardNumber = 4;
                replace.replaceFragment(new NoticeFragment());
            }
        }
    }
}
