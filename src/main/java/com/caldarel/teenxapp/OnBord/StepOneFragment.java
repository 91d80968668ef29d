/*
 * First onboarding page. Its agree button finds the host activity's ViewPager2 by the id
 * ViewPageId and scrolls smoothly to page index 1. If the host has no such view, the click does
 * nothing.
 */
package com.caldarel.teenxapp.OnBord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caldarel.teenxapp.R;
import com.caldarel.teenxapp.databinding.FragmentStepOneBinding;

public class StepOneFragment extends Fragment {
    FragmentStepOneBinding binding;

    public StepOneFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStepOneBinding.inflate(inflater,container,false);

        binding.btnAgree.setOnClickListener(view -> {
            ViewPager2 viewPagerId=   this.getActivity().findViewById(R.id.ViewPageId);
            if (viewPagerId !=null) {
                viewPagerId.setCurrentItem(1,true);
            }
        });

        return binding.getRoot();
    }
}
