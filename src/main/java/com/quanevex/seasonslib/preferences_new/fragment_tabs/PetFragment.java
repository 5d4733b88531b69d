/*
 * Shows the pet tab: once its view exists it places a BirdFragment in its container and shows or
 * hides the bird settings panel from the "enable_bird_key" preference, then keeps that panel in
 * step through a registered preference listener. A button in the layout starts MainActivity.
 * onCreateView must run before onViewCreated, because rootView, set there, is read by both the
 * initial visibility check and the listener.
 */
package com.quanevex.seasonslib.preferences_new.fragment_tabs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.ViewIds;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.preferences_new.adapter.CardFragmentAdapter;
import com.quanevex.seasonslib.preferences_new.adapter.CardViewPagerAdapter;
import com.quanevex.seasonslib.preferences_new.fragments_settings.BirdFragment;

public class PetFragment extends Fragment {

    /**
     * Each click starts MainActivity from the host activity.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent gameIntent = new Intent(getActivity(), MainActivity.class);
            PetFragment.this.startActivity(gameIntent);

        }
    };

    public static Fragment newInstance() {
        return new PetFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();

        view.findViewById(ViewIds.openBirdButton).setOnClickListener(clickListener);
    }

    private void initViews() {
        CardViewPagerAdapter pageAdapterDummy = new CardViewPagerAdapter();


        CardFragmentAdapter pageAdapter = new CardFragmentAdapter(q(), dpToPx(2, requireContext()));

        updateBirdVisibility();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(LayoutIds.fragmentPet, container, false);

        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PetCardAdapter pageAdapter = new PetCardAdapter(this, q(), 8);


    }

    /**
     * Multiplies by screen density with no rounding, so the result can be fractional; 2dp on a
     * density-3 screen gives 6px.
     */
    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    private void updateBirdVisibility() {
        // Replaces whatever sits in the bird container with a new BirdFragment every time this
        // method runs.
        r().beginTransaction().replace(ViewIds.birdFragmentContainer, new BirdFragment()).commit();

        // The same private preferences file the listener below watches; the listener is registered
        // on it each time this method runs.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefListener);

        // A missing key counts as false, so the panel starts hidden until the flag is set.
        if (sharedPreferences.getBoolean("enable_bird_key", false))
            rootView.findViewById(ViewIds.birdSettingsPanel).setVisibility(View.VISIBLE);
        else
            rootView.findViewById(ViewIds.birdSettingsPanel).setVisibility(View.GONE);
    }

    /**
     * Assigned in onCreateView; the visibility code depends on it being set before it runs.
     */
    ViewGroup rootView;

    SharedPreferences.OnSharedPreferenceChangeListener prefListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {


                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

                    // Only the bird flag is handled; changes to any other key leave the panel
                    // untouched.
                    if (key.equals("enable_bird_key")) {


                        // Same visibility rule as updateBirdVisibility, applied whenever the flag
                        // changes.
                        if (prefs.getBoolean("enable_bird_key", false))
                            rootView.findViewById(ViewIds.birdSettingsPanel)
                                    .setVisibility(View.VISIBLE);
                        else
                            rootView.findViewById(ViewIds.birdSettingsPanel)
                                    .setVisibility(View.GONE);
                    }
                }
            };


}
