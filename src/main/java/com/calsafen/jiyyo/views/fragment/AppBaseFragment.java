package com.calsafen.jiyyo.views.fragment;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calsafen.jiyyo.utility.CrashHandler;

/**
 * Base for platform fragments that installs CrashHandler for the host activity. Subclasses must
 * call super so the install still runs.
 */
public abstract class AppBaseFragment extends Fragment implements View.OnClickListener {
    protected Uri imageUrl;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Also runs in onViewCreated, so the handler is installed more than once per view.
        // getActivity() must be non-null here.
        CrashHandler.install(getActivity(), getActivity().getBaseContext(), getActivity().getClass());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CrashHandler.install(getActivity(), getActivity().getBaseContext(), getActivity().getClass());
    }


}
