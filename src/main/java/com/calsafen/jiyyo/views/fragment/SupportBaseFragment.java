package com.calsafen.jiyyo.views.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calsafen.jiyyo.utility.CrashHandler;

/**
 * androidx counterpart of AppBaseFragment with the same CrashHandler installs. Subclasses must
 * call super in both overrides.
 */
public abstract class SupportBaseFragment extends Fragment implements View.OnClickListener {
    protected Uri imageUrl;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        CrashHandler.install(getActivity(), getActivity().getBaseContext(), getActivity().getClass());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs an attached activity; if getActivity() returns null, this line throws.
        CrashHandler.install(getActivity(), getActivity().getBaseContext(), getActivity().getClass());
    }


}
