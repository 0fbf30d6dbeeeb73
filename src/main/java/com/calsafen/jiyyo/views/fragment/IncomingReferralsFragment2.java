package com.calsafen.jiyyo.views.fragment;

/**
 * The incoming-referrals list as a second, separate back-stack entry of HomeActivity: the same
 * screen and loading as IncomingReferralsFragment, told apart from it only by its type.
 */
public class IncomingReferralsFragment2 extends IncomingReferralsFragment {
}
