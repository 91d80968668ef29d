/*
 * Shows one of two agreement notices before a contact screen, chosen by the static CardNumber that
 * other code sets before this fragment is created. A value of 4 loads the contact guideline and
 * points the agree button at ContactInfoFragment. A value of 3 loads the bullying guideline and
 * points it at BullyingFragment. Both switches go through a ReplaceFragment tied to the host
 * activity. The back image and the disagree button restart MainActivity with a fade and finish the
 * host, while the system back key only finishes it.
 */
package com.caldarel.teenxapp.Contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.caldarel.teenxapp.Contact.Bullying.BullyingFragment;
import com.caldarel.teenxapp.FragmentChange.ReplaceFragment;
import com.caldarel.teenxapp.MainActivity;
import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentNoticeBinding;

public class NoticeFragment extends Fragment {
    /**
     * Static, so the value outlives each fragment instance and is read once per view creation; any
     * value other than 3 or 4 leaves the text and the agree button as the layout defines them.
     */
    public static int CardNumber = 0;
    FragmentNoticeBinding binding;
    ReplaceFragment replace;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoticeBinding.inflate(inflater,container,false);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        replace = new ReplaceFragment((AppCompatActivity)requireActivity());
        if (CardNumber == 4){
            String instruction = "<b>Contact With Us – Guideline & Agreement</b><br><br>" +
                    "⚠ <b>Notice</b><br>" +
                    "আমাদের সাথে যোগাযোগের আগে দয়া করে নিম্নলিখিত নিয়মগুলো পড়ুন এবং সম্মত হোনঃ<br><br>" +

                    "• যোগাযোগের সময় যে তথ্য দেবেন তা অবশ্যই সঠিক ও যাচাই করা হতে হবে।<br><br>" +

                    "• ভুয়া তথ্য, বিভ্রান্তিকর তথ্য বা অপব্যবহার করলে, আপনার বিরুদ্ধে বাংলাদেশ ডিজিটাল নিরাপত্তা আইন ২০১৮ সহ প্রযোজ্য অন্যান্য আইনের আওতায় ব্যবস্থা নেওয়া হবে।<br><br>" +

                    "• জরুরি অবস্থা হলে সরাসরি <b>৯৯৯</b> এ কল করুন।<br><br>" +

                    "• আপনার প্রদানকৃত তথ্য আমরা গোপন রাখবো, তবে প্রয়োজনে সংশ্লিষ্ট কর্তৃপক্ষের সাথে শেয়ার করতে পারি।<br><br>" +

                    "• শুধুমাত্র প্রকৃত প্রয়োজনে আমাদের হেল্পলাইন নাম্বার ব্যবহার করুন।<br>";

            // Html.fromHtml turns the b and br tags in the text into bold spans and line breaks.
            binding.des.setText(Html.fromHtml(instruction));
            binding.btnAgree.setOnClickListener(view -> replace.replaceFragment(new ContactInfoFragment()));

        }else if (CardNumber == 3){
            String instruction = "<b>🚫 Report Bullying – Guideline & Agreement</b><br><br>" +
                    "⚠ <b>Notice</b><br>" +
                    "Bullying বা Harassment রিপোর্ট করার আগে নিচের বিষয়গুলো খেয়াল রাখুনঃ<br><br>" +

                    "• রিপোর্ট করতে হলে আপনার দেওয়া তথ্য প্রমাণসাপেক্ষ, সত্য ও নির্ভরযোগ্য হতে হবে।<br><br>" +

                    "• ভুয়া রিপোর্ট বা মিথ্যা অভিযোগ দেওয়া শাস্তিযোগ্য অপরাধ। বাংলাদেশ সাইবার ক্রাইম আইন এবং ডিজিটাল নিরাপত্তা আইন ২০১৮ অনুযায়ী কঠোর ব্যবস্থা নেওয়া হবে।<br><br>" +

                    "• রিপোর্ট জমা দেওয়ার পর আমাদের টিম প্রাথমিক যাচাই করবে এবং প্রয়োজনে আইনশৃঙ্খলা বাহিনীর সাথে যোগাযোগ করবে।<br><br>" +

                    "• রিপোর্ট করার সময় ভুক্তভোগীর নিরাপত্তা ও সম্মান রক্ষা করা আমাদের দায়িত্ব, তবে মিথ্যা তথ্য দিলে আপনি দায়ী থাকবেন।<br><br>" +

                    "• জরুরি বিপদের সময় অবিলম্বে <b>৯৯৯</b> এ কল করুন।<br>";

            binding.des.setText(Html.fromHtml(instruction));
            binding.btnAgree.setOnClickListener(view -> replace.replaceFragment(new BullyingFragment()));
        }

        // MainActivity is started before the host is finished, so there is still a screen to land
        // on; the fade replaces the default transition.
        binding.backImg.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(),MainActivity.class));
            requireActivity().overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            requireActivity().finish();
        });
        binding.btnDisagree.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(),MainActivity.class));
            requireActivity().overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            requireActivity().finish();
        });
        // Registered against the view lifecycle owner, so the callback is removed when this view
        // is destroyed and is not stacked when the view is recreated. Unlike the two buttons, it
        // finishes the host without starting MainActivity.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        return binding.getRoot();
    }
}
