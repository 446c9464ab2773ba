package com.elledex.enterprise.ui.adapter;

/**
 * Pages of the launch screen's ViewPager; LaunchDialog holds the field but shows no pages yet.
 */
public class LaunchAdapter {
}
