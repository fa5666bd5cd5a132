/*
 * Home screen fragment: onCreateView inflates and binds the layout, then asks an EasyPresenter for
 * the banners, and the presenter hands them back through setType with code 0, where one clickable
 * picture is built per banner. The fixed entry buttons all go through one bound onClick switch:
 * three open their own activity, and four open SelectActivity with a numeric category through
 * startSelect. The bound views exist only between ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the banner row can be filled only in that span.
 */
package com.sollerel.ehuigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollerel.ehuigou.BaseFragment;
import com.sollerel.ehuigou.EhuigouMvp.EasyPresenter;
import com.sollerel.ehuigou.EhuigouMvp.IEasyView;
import com.sollerel.ehuigou.R;
import com.sollerel.ehuigou.bean.Banner;
import com.sollerel.ehuigou.view.HdDetailActivity;
import com.sollerel.ehuigou.view.MessageActivity;
import com.sollerel.ehuigou.view.MineActivity;
import com.sollerel.ehuigou.view.SearchActivity;
import com.sollerel.ehuigou.view.SelectActivity;

import java.util.List;

/**
 * 首页: the banner (a tap opens the event page), the device categories, and the entries to model
 * search, messages and the store centre.
 */
public class HomeFragment extends BaseFragment implements IEasyView {

    /**
     * Horizontal row that setType fills with banner pictures; Butter Knife sets it in onCreateView
     * and clears it again on unbind.
     */
    @Bind(R.id.lin_banner)
    LinearLayout linBanner;
    private View view;
    private EasyPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The presenter needs this fragment as its view, so it is created after binding and before
        // the banner request that reports back through setType.
        presenter = new EasyPresenter(this);
        // The banner list arrives in setType with code 0.
        presenter.getBanner();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so that the destroyed view tree is not held by the
        // fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public String getType() {
        // This screen passes no type, so it returns null.
        return null;
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        cancelProgress();
    }

    @Override
    public void showMsg(String msg) {
        // Uses the application context so the toast does not hold on to the activity.
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Code 0 delivers the banners: one screen-wide picture each, and a tap opens its url in
     * HdDetailActivity.
     */
    @Override
    public void setType(int mode, List tList) {
        switch (mode) {
            case 0:
                // The raw list is assigned without a check, so an element of another type fails
                // with a ClassCastException in the loop below.
                List<Banner.AdBanner> banners = tList;
                // Clears earlier pictures, so a second delivery replaces the banners rather than
                // adding to them.
                linBanner.removeAllViews();
                // Each picture is one screen wide; for example, three banners on a 1080-pixel
                // screen make a 3240-pixel row.
                int width = getResources().getDisplayMetrics().widthPixels;
                for (final Banner.AdBanner banner : banners) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Shows the loading_hide image until Glide has loaded the banner's picture.
                    Glide.with(this).load(banner.getImg()).placeholder(R.mipmap.loading_hide).into(imageView);
                    // The loop variable is final and captured, so each picture opens its own
                    // banner's url.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), HdDetailActivity.class);
                            intent.putExtra("url", banner.getUrl());
                            startActivity(intent);
                        }
                    });
                    linBanner.addView(imageView);
                }
                break;
        }
    }

    @OnClick({R.id.tv_home_search, R.id.tv_home_message, R.id.tv_home_mine, R.id.tv_home_phone,
            R.id.tv_home_pad, R.id.tv_home_note, R.id.tv_home_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.tv_home_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.tv_home_mine:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
            // Category ids as SelectActivity reads "type": 1 手机, 2 平板, 3 笔记本, 5 相机.
            case R.id.tv_home_phone:
                startSelect(1);
                break;
            case R.id.tv_home_pad:
                startSelect(2);
                break;
            case R.id.tv_home_note:
                startSelect(3);
                break;
            case R.id.tv_home_camera:
                startSelect(5);
                break;
        }
    }

    /**
     * Every category button goes through here, and only the int under "type" differs between them.
     */
    private void startSelect(int type) {
        Intent intent = new Intent(getContext(), SelectActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
