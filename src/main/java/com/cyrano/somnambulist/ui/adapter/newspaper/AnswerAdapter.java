/*
 * Renders one answer-sheet row per question, each with up to five single-choice options A to E.
 * The chosen option is kept in a list of AnswerSelectBean indexed by adapter position. convert
 * sets how many option rows show from answer_num, restores the checkboxes from the stored
 * selection, and attaches click handlers. Each handler toggles its option, unchecks the others,
 * updates the stored entry and then notifies the ItemViewClickListener. The selection list is a
 * static field, so every instance shares it and each constructor call replaces it.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.AnswerBean;
import com.cyrano.somnambulist.function.bean.AnswerSelectBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

    /**
     * Stored choice per row: answerNum 0 means nothing chosen, and 1 to 5 map to options A to E;
     * answerSelect marks whether a choice is held. When non-empty, the list is indexed by adapter
     * position, so it needs an entry for every row shown.
     */
    public static List<AnswerSelectBean> mAnswerList = new ArrayList<>();
    public AnswerAdapter(@Nullable List<AnswerBean> data,@Nullable List<AnswerSelectBean> answerList) {
        super(R.layout.item_answer,data);
        // This replaces the static list for all instances. The click handlers read and write it
        // without a null check, so it must be non-null once rows can be tapped.
        mAnswerList = answerList;
    }

    /**
     * Called for each row as it is bound, including recycled rows, so option visibility is reset
     * and checkbox state is restored from mAnswerList rather than left over from the previous
     * item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final AnswerBean item) {
        // The five boxes are captured as final locals so that the click handlers below act on this
        // row's own checkboxes.
        final CheckBox checkA = helper.getView(R.id.checkA);
        final CheckBox checkB = helper.getView(R.id.checkB);
        final CheckBox checkC = helper.getView(R.id.checkC);
        final CheckBox checkD = helper.getView(R.id.checkD);
        final CheckBox checkE = helper.getView(R.id.checkE);

        // answer_num must be a decimal integer string, or parseInt throws NumberFormatException.
        // All rows are hidden first, since a recycled row may show more options; values 1 to 5
        // then show that many option rows, starting from A. Any other value shows none.
        helper.getView(R.id.linearA).setVisibility(View.GONE);
        helper.getView(R.id.linearB).setVisibility(View.GONE);
        helper.getView(R.id.linearC).setVisibility(View.GONE);
        helper.getView(R.id.linearD).setVisibility(View.GONE);
        helper.getView(R.id.linearE).setVisibility(View.GONE);
        // Example: answer_num "3" shows rows A, B and C and leaves D and E hidden.
        switch (Integer.parseInt(item.getAnswer_num())){
            case 1:
                helper.getView(R.id.linearA).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.getView(R.id.linearA).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearB).setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.getView(R.id.linearA).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearB).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearC).setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.getView(R.id.linearA).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearB).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearC).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearD).setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.getView(R.id.linearA).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearB).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearC).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearD).setVisibility(View.VISIBLE);
                helper.getView(R.id.linearE).setVisibility(View.VISIBLE);
                break;
                default:
                    break;
        }


        // question_id is shown one-based: "0" displays as 1 and "9" as 10; it must also be a
        // decimal integer string or parseInt throws.
        helper.setText(R.id.QuestionNumber,""+(Integer.parseInt(item.getQuestion_id())+1));

        // With a null or empty selection list, no checkbox state is restored and the boxes keep
        // whatever the view holder had.
        if (mAnswerList != null && mAnswerList.size() != 0) {
            // The entry is looked up by this row's adapter position. A selected entry with
            // answerNum 0 has its flag cleared so that flag and number agree. Values 1 to 5 check
            // exactly that box and uncheck the rest; for example, answerNum 2 checks only B.
            if(mAnswerList.get(helper.getAdapterPosition()).isAnswerSelect()){
                if (mAnswerList.get(helper.getAdapterPosition()).getAnswerNum() == 0 ){
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(false);
                }else if (mAnswerList.get(helper.getAdapterPosition()).getAnswerNum() == 1 ){
                    checkA.setChecked(true);
                    checkB.setChecked(false);
                    checkC.setChecked(false);
                    checkD.setChecked(false);
                    checkE.setChecked(false);
                }else if (mAnswerList.get(helper.getAdapterPosition()).getAnswerNum() == 2 ){
                    checkA.setChecked(false);
                    checkB.setChecked(true);
                    checkC.setChecked(false);
                    checkD.setChecked(false);
                    checkE.setChecked(false);
                }else if (mAnswerList.get(helper.getAdapterPosition()).getAnswerNum() == 3 ){
                    checkA.setChecked(false);
                    checkB.setChecked(false);
                    checkC.setChecked(true);
                    checkD.setChecked(false);
                    checkE.setChecked(false);
                }else if (mAnswerList.get(helper.getAdapterPosition()).getAnswerNum() == 4 ){
                    checkA.setChecked(false);
                    checkB.setChecked(false);
                    checkC.setChecked(false);
                    checkD.setChecked(true);
                    checkE.setChecked(false);
                }else if (mAnswerList.get(helper.getAdapterPosition()).getAnswerNum() == 5 ){
                    checkA.setChecked(false);
                    checkB.setChecked(false);
                    checkC.setChecked(false);
                    checkD.setChecked(false);
                    checkE.setChecked(true);
                }
            }else{
                checkA.setChecked(false);
                checkB.setChecked(false);
                checkC.setChecked(false);
                checkD.setChecked(false);
                checkE.setChecked(false);
            }
        }



        // Each option row toggles. Tapping the option that is already checked clears the stored
        // choice (answerNum 0, not selected). Tapping another option stores its number (A=1
        // through E=5) and marks it selected. The other four boxes are always unchecked, so at
        // most one box per row is checked.
        helper.getView(R.id.linearA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkA.isChecked()) {
                    Log.e("hjp","checkA false");
                    // The position is read when the tap happens, not captured at bind time, so the
                    // write goes to the row's current index.
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(0);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(false);
                    checkA.setChecked(false);
                }else {
                    Log.e("hjp","checkA true");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(1);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(true);
                    checkA.setChecked(true);
                }

                checkB.setChecked(false);
                checkC.setChecked(false);
                checkD.setChecked(false);
                checkE.setChecked(false);

                // Called without a null check, so setChildItemViewClickListener must have run
                // before any tap; it fires after both the stored entry and the boxes are updated.
                itemViewClickListener.ViewClick();
            }
        });
        // Same toggle as row A with number 2; box A is unchecked before B's state is read, which
        // leaves B's own state unaffected.
        helper.getView(R.id.linearB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkA.setChecked(false);
                if (checkB.isChecked()) {
                    Log.e("hjp","checkB false");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(0);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(false);
                    checkB.setChecked(false);
                }else {
                    Log.e("hjp","checkB true");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(2);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(true);
                    checkB.setChecked(true);
                }
                checkC.setChecked(false);
                checkD.setChecked(false);
                checkE.setChecked(false);

                itemViewClickListener.ViewClick();
            }
        });
        // Same toggle with number 3 for option C; A and B are unchecked before, D and E after.
        helper.getView(R.id.linearC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkA.setChecked(false);
                checkB.setChecked(false);
                if (checkC.isChecked()) {
                    Log.e("hjp","checkC false");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(0);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(false);
                    checkC.setChecked(false);
                }else {
                    Log.e("hjp","checkC true");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(3);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(true);
                    checkC.setChecked(true);
                }
                checkD.setChecked(false);
                checkE.setChecked(false);

                itemViewClickListener.ViewClick();
            }
        });
        // Same toggle with number 4 for option D; A to C are unchecked first and E afterwards.
        helper.getView(R.id.linearD).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkA.setChecked(false);
                checkB.setChecked(false);
                checkC.setChecked(false);
                if (checkD.isChecked()) {
                    Log.e("hjp","checkD false");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(0);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(false);
                    checkD.setChecked(false);
                }else {
                    Log.e("hjp","checkD true");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(4);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(true);
                    checkD.setChecked(true);
                }
                checkE.setChecked(false);
                itemViewClickListener.ViewClick();
            }
        });
        // Same toggle with number 5 for option E; A to D are all unchecked before E's state is
        // read.
        helper.getView(R.id.linearE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkA.setChecked(false);
                checkB.setChecked(false);
                checkC.setChecked(false);
                checkD.setChecked(false);
                if (checkE.isChecked()) {
                    Log.e("hjp","checkE false");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(0);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(false);
                    checkE.setChecked(false);
                }else {
                    Log.e("hjp","checkE true");
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerNum(5);
                    mAnswerList.get(helper.getAdapterPosition()).setAnswerSelect(true);
                    checkE.setChecked(true);
                }

                itemViewClickListener.ViewClick();

            }
        });

    }

    /**
     * One callback shared by every row of this adapter; it stays null until
     * setChildItemViewClickListener is called.
     */
    private  ItemViewClickListener itemViewClickListener;

    public void setChildItemViewClickListener(ItemViewClickListener clickListener) {
        this.itemViewClickListener= clickListener;
    }

    /**
     * The callback carries no arguments, so a listener learns only that some row's selection
     * changed and must read mAnswerList to find which row and choice.
     */
    public interface ItemViewClickListener{
        public void ViewClick();
    }
}
