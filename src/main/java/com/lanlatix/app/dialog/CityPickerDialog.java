/*
 * Shows a bottom dialog with three linked wheels for a three-level CityBean tree. Once the view
 * exists, the wheels are made non-cyclic and linked, and then the tree is fetched. On success the
 * switcher shows the wheels, and each wheel is filled from the first branch of the level above.
 * Scrolling a wheel rebuilds the wheels below it from the chosen item's children. Confirm passes
 * the three current items to the registered listener.
 */
package com.lanlatix.app.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.callezo.framework.dialog.BottomDialog;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseRetrofitManager;
import com.lanlatix.app.base.BaseTransformerManager;
import com.lanlatix.app.ui.common.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends BottomDialog implements View.OnClickListener {

    private TextView textView;

    private OnOptionsSelectedListener listener;

    private WheelView option1;
    private WheelView option2;
    private WheelView option3;

    private ViewSwitcher viewSwitcher;

    private View binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in binding so onViewCreated can look up the wheels and buttons
        // from it.
        binding=View.inflate(getContext(), R.layout.dialog_city_picker_layout, null);
        return binding;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        option1=binding.findViewById(R.id.options1);
        option2=binding.findViewById(R.id.options2);
        option3=binding.findViewById(R.id.options3);
        viewSwitcher=binding.findViewById(R.id.viewSwitcher);
        binding.findViewById(R.id.btn_cancel).setOnClickListener(v->{
            dismiss();
        });
        binding.findViewById(R.id.btn_confirm).setOnClickListener(this);
        // The selection listeners are installed before any data loads, so they are in place when
        // the adapters are first set.
        initWheelView();
        // Requests the tree with an empty string and fills the wheels when the result arrives;
        // errors and completion are ignored, so a failed request leaves the switcher on its first
        // child.
        BaseRetrofitManager.getInstance().baseService().getCity("")
                .compose(BaseTransformerManager.defaultSchedulers())
                .subscribe(new BaseRequestResult<List<CityBean>>() {
                    @Override
                    protected void onNextListener(List<CityBean> cities) {
                        // The switcher moves to its second child only after data arrives.
                        viewSwitcher.setDisplayedChild(1);
                        option1.setAdapter(new ArrayWheelAdapter(cities));
                        // Expects a non-empty response whose first entry, and that entry's first
                        // child, carry child lists; the selection listeners below instead tolerate
                        // null children.
                        option2.setAdapter(new ArrayWheelAdapter(cities.get(0).getChild()));
                        option3.setAdapter(new ArrayWheelAdapter(cities.get(0).getChild().get(0).getChild()));
                        option1.setCurrentItem(0);
                        option2.setCurrentItem(0);
                        option3.setCurrentItem(0);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {

                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                });
    }

    private void initWheelView() {
        option1.setCyclic(false);
        option2.setCyclic(false);
        option3.setCyclic(false);
        linkage();
    }

    private void linkage() {
        option1.setOnItemSelectedListener(index->{
            // Guards against an index outside the current adapter, for example index 5 with 3
            // items returns without changes.
            if(index<0||index>=option1.getAdapter().getItemsCount()){
                return;
            }
            CityBean city= (CityBean) option1.getAdapter().getItem(index);
            List<CityBean> child = city.getChild();
            // A null child list is replaced by an empty one stored on the bean, so later
            // selections and confirm see the same empty list.
            if (child == null) {
                child = new ArrayList<>();
                city.setChild(child);
            }
            option2.setAdapter(new ArrayWheelAdapter(child));
            option2.setCurrentItem(0);
            // When the chosen item has no children, the third wheel keeps its previous adapter;
            // the second wheel is then empty, so confirm's count check still blocks the stale
            // third wheel.
            if (!child.isEmpty()) {
                List<CityBean> grandChild = child.get(0).getChild();
                if (grandChild == null) {
                    grandChild = new ArrayList<>();
                    child.get(0).setChild(grandChild);
                }
                option3.setAdapter(new ArrayWheelAdapter(grandChild));
                option3.setCurrentItem(0);
            }
        });

        // Same refresh one level down: the third wheel is rebuilt from the chosen second-wheel
        // item's children and reset to index 0.
        option2.setOnItemSelectedListener(index->{
            if(index<0||index>=option2.getAdapter().getItemsCount()){
                return;
            }
            CityBean city= (CityBean) option2.getAdapter().getItem(index);
            List<CityBean> child = city.getChild();
            if (child == null) {
                child = new ArrayList<>();
                city.setChild(child);
            }
            option3.setAdapter(new ArrayWheelAdapter(child));
            option3.setCurrentItem(0);
        });

        option3.setOnItemSelectedListener(index->{

        });
    }


    @Override
    public void onClick(View v) {
        // Only btn_confirm is routed here, because the cancel button has its own listener that
        // calls dismiss.
        switch (v.getId()){
            case R.id.btn_confirm:
                if(listener!=null){
                    // Reads the current item of each wheel; if a wheel is empty its current index
                    // has no matching item, so confirm is ignored while the second or third wheel
                    // is empty.
                    if(option2.getAdapter().getItemsCount()==0||option3.getAdapter().getItemsCount()==0){
                        return;
                    }
                    CityBean option1Item = (CityBean) option1.getAdapter().getItem(option1.getCurrentItem());
                    CityBean option2Item = (CityBean) option2.getAdapter().getItem(option2.getCurrentItem());
                    CityBean option3Item = (CityBean) option3.getAdapter().getItem(option3.getCurrentItem());
                    listener.onOptionsSelected(option1Item,option2Item,option3Item);
                }
                break;
        }
        // Reached after a confirm with no listener set or after a successful selection, but not
        // when the empty-wheel check returns early, so the dialog stays open then.
        dismissAllowingStateLoss();
    }

    /**
     * Read only when confirm is tapped; with no listener, confirm just closes the dialog.
     */
    public void setListener(OnOptionsSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionsSelectedListener {
        void onOptionsSelected(CityBean option1Item,CityBean option2Item,CityBean option3Item);
    }
}
