/*
 * Shows the user's bank cards in a vertical list and reloads them whenever they change. initData
 * creates an empty list, hands it to the adapter and asks the presenter for the cards;
 * showBankCards later refills that same list and notifies the adapter. Reloads happen when
 * AddBankCardActivity posts BankCardChangedEvent and when the presenter reports a card change. The
 * tap to add a card opens AddBankCardActivity.
 */
package com.milavia.store.ui.activity.mine.bank;

import app.store.adapter.BankCardProvider;
import app.presenter.BankCardPresenter;
import app.util.SpUtils;
import app.util.ToastUtil;
import com.milavia.store.R;
import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import contracts.BankCardContract;
import result.BindResultEvent;
import event.BankCardChangedEvent;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import bank.ItemTouchListener;
import bank.CardLongPressListener;

/**
 * @Description 银行卡管理
 */
public class BankCardManageActivity extends BaseMvpActivity<BankCardPresenter> implements BankCardContract.BankCardView {


    @BindView(R.id.rcy_bank_card)
    public RecyclerView rcyBankCard;
    /**
     * Receives the bankCards list in initData; showBankCards refills that list and then notifies
     * this adapter.
     */
    public BankCardProvider adapter;
    public List<BankCardManagerResponseBean> bankCards;
    public CustomAlertDialog confirmDialog;

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.mine_bank_card);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Created before the adapter is set up so it can be handed over as the data source.
        bankCards = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyBankCard.setLayoutManager(layoutManager);
        adapter = new BankCardProvider();
        rcyBankCard.setAdapter(adapter);
        adapter.setData(bankCards);
        // Both touch listeners receive this activity; they are added before the first load.
        rcyBankCard.addOnItemTouchListener(new CardLongPressListener(this));
        rcyBankCard.addOnItemTouchListener(new ItemTouchListener(this));
        // The first load passes true, while every later reload in this class passes false.
        presenter.loadBankCards(SpUtils.getValue("USER_ID", "").toString(), true);
    }

    /**
     * Runs on the main thread because the reload ends in view updates; it fires after
     * AddBankCardActivity posts BankCardChangedEvent.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onBankCardChanged(BankCardChangedEvent event) {
        presenter.loadBankCards(SpUtils.getValue("USER_ID", "").toString(), false);
    }


    @OnClick(R.id.add_bank_card)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.add_bank_card:
                navigateTo(AddBankCardActivity.class);
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true, unlike the other screens here, because this class has a @Subscribe method.
        return true;
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showBankCards(List<BankCardManagerResponseBean> result) {
        // A null or empty result only hides the list, so the previous rows stay in bankCards until
        // a non-empty reply arrives.
        if (result != null && result.size() > 0) {
            rcyBankCard.setVisibility(View.VISIBLE);
            bankCards.clear();
            bankCards.addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            rcyBankCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardsChanged(BindResultEvent result) {
        // Uses the bindSuccess string as the confirmation text.
        ToastUtil.showToast(getResources().getString(R.string.bindSuccess));
        // Reloads after a card is deleted or made the default, passing false like other reloads.
        presenter.loadBankCards(SpUtils.getValue("USER_ID", "").toString(), false);
    }

    @Override
    public void onCardBound(BindResultEvent result) {

    }

    @Override
    public void onCardCodeSent(BindResultEvent result) {

    }

    @Override
    public void onError(int code) {
    }

    @Override
    public String getPageTag() {
        return null;
    }
}
