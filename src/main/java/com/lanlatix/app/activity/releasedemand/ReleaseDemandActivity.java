/*
 * Runs a three-step form for publishing a demand: pick a label from a grid, write a description,
 * then choose a time range, site and phone and publish. numberType records the current step; the
 * next and back buttons move between steps by fading panels in and out and toggling the selected
 * state of the step indicators and dotted connectors. The presenter supplies the label list, the
 * date picker and the submission, and it answers through showDemandLabelList, showSeletorTime and
 * showReleaseDemand; a successful publish closes the screen. A text watcher keeps a character
 * counter in step with the description field.
 */
package com.lanlatix.app.activity.releasedemand;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlatix.app.R;
import com.lanlatix.app.adapter.ReleaseDemandAdapter;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.model.DemandLabelModel;
import com.lanlatix.app.utils.AnimationUtils;
import com.lanlatix.app.utils.ArrayUtils;
import com.lanlatix.app.utils.InputMethodUtils;
import com.lanlatix.app.utils.TitleBuilder;

import java.util.List;

public class ReleaseDemandActivity extends BaseActivity<ReleaseDemandPresenter>
        implements ReleaseDemandConstract.View, BaseQuickAdapter.OnItemClickListener,
        TextWatcher {

    @BindView(R.id.activity_release_demand_img_resource)
    ImageView activityReleaseDemandImgResource;
    @BindView(R.id.activity_release_demand_tv_resource)
    TextView activityReleaseDemandTvResource;
    @BindView(R.id.activity_release_demand_tv_description)
    TextView activityReleaseDemandTvDescription;
    @BindView(R.id.activity_release_demand_tv_description_text)
    TextView activityReleaseDemandTvDescriptionText;
    @BindView(R.id.activity_release_demand_img_description)
    ImageView activityReleaseDemandImgDescription;
    @BindView(R.id.activity_release_demand_img_time)
    ImageView activityReleaseDemandImgTime;
    @BindView(R.id.activity_release_demand_tv_time)
    TextView activityReleaseDemandTvTime;
    @BindView(R.id.activity_release_demand_layout_title_tag)
    LinearLayout activityReleaseDemandLayoutTitleTag;
    @BindView(R.id.activity_release_demand_rv)
    RecyclerView activityReleaseDemandRv;
    @BindView(R.id.activity_release_demand_rel)
    RelativeLayout activityReleaseDemandRel;
    @BindView(R.id.activity_release_demand_rel_date_picker)
    RelativeLayout activityReleaseDemandRelDatePicker;
    @BindView(R.id.activity_release_demand_tv_date_picker)
    TextView activityReleaseDemandTvDatePicker;
    @BindView(R.id.activity_release_demand_rel_time)
    RelativeLayout activityReleaseDemandRelTime;
    @BindView(R.id.activity_release_demand_rel_description)
    RelativeLayout activityReleaseDemandRelDescription;
    @BindView(R.id.activity_release_demand_tv_next)
    TextView activityReleaseDemandTvNext;
    @BindView(R.id.activity_release_demand_img_dotted_left)
    ImageView activityReleaseDemandImgDottedLeft;
    @BindView(R.id.activity_release_demand_img_dotted_right)
    ImageView activityReleaseDemandImgDottedRight;
    @BindView(R.id.activity_release_demand_tv_last)
    TextView activityReleaseDemandTvLast;
    @BindView(R.id.activity_release_demand_img_label)
    ImageView activityReleaseDemandImgLabel;
    @BindView(R.id.activity_release_demand_img_description_icon)
    ImageView activityReleaseDemandImgDescriptionIcon;
    @BindView(R.id.activity_release_demand_rel_label)
    RelativeLayout activityReleaseDemandRelLabel;
    @BindView(R.id.activity_release_demand_tv_label)
    TextView activityReleaseDemandTvLabel;
    @BindView(R.id.activity_release_demand_view)
    View activityReleaseDemandView;
    @BindView(R.id.activity_release_demand_edt)
    EditText activityReleaseDemandEdt;
    @BindView(R.id.activity_release_demand_tv_number)
    TextView activityReleaseDemandTvNumber;
    @BindView(R.id.activity_release_demand_rel_site)
    RelativeLayout activityReleaseDemandRelSite;
    @BindView(R.id.activity_release_demand_edt_site)
    EditText activityReleaseDemandEdtSite;
    @BindView(R.id.activity_release_demand_rel_phone)
    RelativeLayout activityReleaseDemandRelPhone;
    @BindView(R.id.activity_release_demand_edt_phone)
    EditText activityReleaseDemandEdtPhone;
    @BindView(R.id.activity_release_img_arrow)
    ImageView activityReleaseImgArrow;
    /**
     * Text last seen by the watcher; beforeTextChanged stores the incoming sequence and
     * onTextChanged replaces it with the field's current string, and it is only used for the
     * counter.
     */
    private CharSequence inputNum;


    /**
     * Created in initData; addListener registers the item click listener on it, so initData must
     * have run first or that call throws a NullPointerException.
     */
    private ReleaseDemandAdapter releaseDemandAdapter;

    // current step: 0 = label, 1 = description, 2 = time/site/phone
    private int numberType;
    /**
     * Currently chosen label; it stays null until a non-empty label list arrives, and while it is
     * null the next button only shows a toast.
     */
    private DemandLabelModel demandLabelModel;
    /**
     * Set only by showSeletorTime; if the user never picks a range, both are still null when they
     * are passed to releaseDemand.
     */
    private String startTime,endTime;

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("发布需求").setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected ReleaseDemandPresenter createPresenter() throws RuntimeException {
        return (ReleaseDemandPresenter) new ReleaseDemandPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        // Starts the presenter before the label request further down.
        mPresenter.onSubscibe();
        // Marks the first step indicator as active, because the form always opens on the label
        // step.
        activityReleaseDemandImgResource.setSelected(true);
        activityReleaseDemandTvResource.setSelected(true);
        releaseDemandAdapter = new ReleaseDemandAdapter(R.layout.item_release_demand);
        // Labels are laid out three per row.
        activityReleaseDemandRv.setLayoutManager(new GridLayoutManager(this, 3));
        activityReleaseDemandRv.setAdapter(releaseDemandAdapter);
        // The result comes back asynchronously through showDemandLabelList.
        mPresenter.getUserDemandLabelList();
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_release_demand;
    }

    @Override
    protected void addListener() throws RuntimeException {
        // Each button is routed through the same onClickDoubleListener, so its switch on the view
        // id is the single place where clicks are handled.
        activityReleaseDemandTvLast.setOnClickListener(this::onClickDoubleListener);
        activityReleaseDemandTvNext.setOnClickListener(this::onClickDoubleListener);
        activityReleaseDemandRel.setOnClickListener(this::onClickDoubleListener);
        releaseDemandAdapter.setOnItemClickListener(this);
        activityReleaseDemandRelDatePicker.setOnClickListener(this::onClickDoubleListener);
        // Feeds the character counter on every edit of the description.
        activityReleaseDemandEdt.addTextChangedListener(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onClickDoubleListener(View view) throws RuntimeException {

        switch (view.getId()){

            case R.id.activity_release_demand_tv_next:

                // This check applies to every step, so no step can advance or publish without a
                // label.
                if (null==demandLabelModel){
                    ToastUtils.showShort("请选择需求类型");
                    return;
                }

                switch (numberType){
                    // Step 0 to 1: lights the description indicator and the left connector, swaps
                    // the label grid for the description panel and shows the back button.
                    case 0:
                        activityReleaseDemandTvDescription.setSelected(true);
                        activityReleaseDemandImgDescription.setSelected(true);
                        activityReleaseDemandImgDottedLeft.setSelected(true);
                        AnimationUtils.getInstance().fadeOut(activityReleaseDemandRv);
                        AnimationUtils.getInstance().fadeIn(activityReleaseDemandRel);
                        activityReleaseDemandTvLast.setVisibility(View.VISIBLE);
                        numberType=1;
                        break;

                    case 1:

                        // A blank or whitespace-only description blocks the move; for example "
                        // " trims to "" and only the toast is shown.
                        if (TextUtils.isEmpty(activityReleaseDemandEdt.getText().toString().trim())){
                            ToastUtils.showShort("请填写需求描述");
                            return;
                        }

                        // Copies the label name and trimmed description into the summary that the
                        // final step shows.
                        activityReleaseDemandTvLabel.setText(demandLabelModel.getName());
                        activityReleaseDemandTvDescriptionText.setText(activityReleaseDemandEdt.getText().toString().trim());

                        activityReleaseDemandTvTime.setSelected(true);
                        activityReleaseDemandImgTime.setSelected(true);
                        activityReleaseDemandImgDottedRight.setSelected(true);
                        AnimationUtils.getInstance().fadeOut(activityReleaseDemandRel);
                        AnimationUtils.getInstance().fadeIn(activityReleaseDemandRelTime);
                        // On the last step the next button doubles as the publish button.
                        activityReleaseDemandTvNext.setText("发布");
                        numberType=2;

                        break;

                    case 2:
                        // Submits the label id, the trimmed description, site and phone, and the
                        // chosen times; this method does not check the time, site or phone fields
                        // itself, and success is reported through showReleaseDemand.
                        mPresenter.releaseDemand(demandLabelModel.getId(),activityReleaseDemandEdt.getText().toString().
                                        trim(),startTime,endTime,activityReleaseDemandEdtSite.getText().toString().trim(),
                                activityReleaseDemandEdtPhone.getText().toString().trim());
                        break;
                }



                break;

            case R.id.activity_release_demand_rel:
                // Tapping anywhere on the description panel opens the keyboard on the description
                // field.
                InputMethodUtils.getInstance().showInputMethod(activityReleaseDemandEdt);
                break;


            case R.id.activity_release_demand_tv_last:


                // Each case undoes exactly what the matching forward step did; at step 0 the back
                // button is GONE and no case matches, so nothing happens.
                switch (numberType){
                    case 1:
                        activityReleaseDemandTvDescription.setSelected(false);
                        activityReleaseDemandImgDescription.setSelected(false);
                        activityReleaseDemandImgDottedLeft.setSelected(false);
                        AnimationUtils.getInstance().fadeIn(activityReleaseDemandRv);
                        AnimationUtils.getInstance().fadeOut(activityReleaseDemandRel);
                        activityReleaseDemandTvLast.setVisibility(View.GONE);
                        numberType=0;
                        break;
                    case 2:
                        activityReleaseDemandTvTime.setSelected(false);
                        activityReleaseDemandImgTime.setSelected(false);
                        activityReleaseDemandImgDottedRight.setSelected(false);
                        AnimationUtils.getInstance().fadeIn(activityReleaseDemandRel);
                        AnimationUtils.getInstance().fadeOut(activityReleaseDemandRelTime);
                        // Restores the next label that step 1 to 2 replaced with the publish text.
                        activityReleaseDemandTvNext.setText("下一步");
                        numberType=1;
                        break;
                }


                break;


            case R.id.activity_release_demand_rel_date_picker:

                // The presenter shows the picker, and the chosen range comes back through
                // showSeletorTime.
                mPresenter.dialogDatePicker(this,view);


                break;
        }


    }

    @Override
    public void setPresenter(ReleaseDemandConstract.Presenter presenter) {
        mPresenter = (ReleaseDemandPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showDemandLabelList(List<DemandLabelModel> demandLabelModelList) {

        // Only a non-empty list is applied; the first label is preselected both in its own flag
        // and in demandLabelModel, so the user can press next without tapping a label.
        if (!ArrayUtils.isEmpty(demandLabelModelList)){
            demandLabelModelList.get(0).setSeletor(true);
            demandLabelModel=demandLabelModelList.get(0);
            releaseDemandAdapter.setNewData(demandLabelModelList);
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSeletorTime(String startTime, String endTime) {
        this.startTime=startTime;
        this.endTime=endTime;
        // Shown as "start-end", joining the two strings with a hyphen.
        activityReleaseDemandTvDatePicker.setText(startTime+"-"+endTime);
    }

    @Override
    public void showReleaseDemand() {
        ToastUtils.showShort("发布成功");
        // Closes the form after a successful publish, so no step state needs resetting.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped label, tells the adapter which label is selected, then redraws the
        // whole list so the change shows.
        demandLabelModel=releaseDemandAdapter.getItem(position);
        releaseDemandAdapter.setDemandLabelSeletor(demandLabelModel);
        releaseDemandAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This value is always overwritten in onTextChanged before anything reads it.
        this.inputNum = s;

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the whole current text from the field, not the s parameter.
        inputNum = activityReleaseDemandEdt.getText().toString();
        try {
            // Only a length of exactly 255 turns the counter red; any other length, such as 254,
            // shows it grey.
            if (255 == inputNum.length()) {
                activityReleaseDemandTvNumber.setTextColor(Color.parseColor("#ee4d4d"));
            } else {
                activityReleaseDemandTvNumber.setTextColor(Color.parseColor("#999999"));
            }

            // The +1 and -1 cancel out, so 12 characters display as "12字".
            activityReleaseDemandTvNumber.setText((inputNum.length() + 1 - 1) + "字");
        } catch (Exception e) {
            // If anything above throws, the counter falls back to "0字".
            activityReleaseDemandTvNumber.setText("0字");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
