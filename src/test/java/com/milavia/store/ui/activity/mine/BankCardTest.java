/*
 * Tests the bank-card screens against the stub MineApi. The manage list shows bound cards with
 * their numbers masked down to the last four digits. A long press reveals the delete control on
 * that row only, and deleting needs the dialog's confirm. The default control moves a card to the
 * top of the server's list. The add screen checks each field in order before binding with an SMS
 * code. Cards are always bound through bind, so each tenant's list in server.mine.cards follows
 * the order of binding.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity;
import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity;

import org.junit.Test;

import java.util.List;

import stub.MineApi;
import stub.Tenant;

public class BankCardTest extends MineTestCase {

    /**
     * Position is a child index of the laid-out RecyclerView, so it matches the adapter position
     * only while every row is on screen. Two cards fit.
     */
    private String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theCardsShowAndALongPressedCardIsDeletedAfterTheConfirm() {
        Tenant tenant = loginNewTenant();
        bindTwoCards(tenant);
        BankCardManageActivity screen = start(BankCardManageActivity.class);
        RecyclerView list = screen.rcyBankCard;
        assertEquals(2, list.getChildCount());
        assertEquals("中国工商银行", text(list, 0, R.id.tv_bank_name));
        // The first bound card, 6222020200112233445, is shown masked to its last four digits,
        // 3445.
        assertEquals("**** **** **** 3445", text(list, 0, R.id.tv_bin));
        assertEquals("招商银行", text(list, 1, R.id.tv_bank_name));

        longPress(list, list.getChildAt(1));
        // Only the long-pressed row shows its delete control.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_delete).getVisibility());
        View delete = list.getChildAt(1).findViewById(R.id.ll_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tap(list, delete);
        // Cancelling leaves both cards on the server. Confirming removes the second card, so the
        // one left is the first card bound.
        click(dialog().findViewById(R.id.dialog_cancel));
        assertEquals(2, server.mine.cards.get(tenant.id).size());
        tap(list, delete);
        click(dialog().findViewById(R.id.dialog_confirm));
        List<MineApi.Card> left = server.mine.cards.get(tenant.id);
        assertEquals(1, left.size());
        assertEquals("6222020200112233445", left.get(0).yhkh);
        assertEquals(1, list.getChildCount());
        assertEquals("操作成功", toast());
    }

    @Test
    public void theDefaultControlMakesTheCardTheDefaultOne() {
        Tenant tenant = loginNewTenant();
        bindTwoCards(tenant);
        BankCardManageActivity screen = start(BankCardManageActivity.class);
        RecyclerView list = screen.rcyBankCard;
        tap(list, list.getChildAt(1).findViewById(R.id.tv_set_default));
        List<MineApi.Card> cards = server.mine.cards.get(tenant.id);
        // Setting the second card as default makes it first on the server and the only default,
        // and the list rebinds in that order.
        assertEquals("6225880200112233", cards.get(0).yhkh);
        assertTrue(cards.get(0).isDefault);
        assertFalse(cards.get(1).isDefault);
        assertEquals("招商银行", text(list, 0, R.id.tv_bank_name));
    }

    /**
     * Two cards bound through the add screen, the first the default.
     */
    private void bindTwoCards(Tenant tenant) {
        bind(tenant, "6222020200112233445");
        bind(tenant, "6225880200112233");
    }

    private void bind(Tenant tenant, String number) {
        try {
            server.login.sendCode(tenant.lxdh);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AddBankCardActivity add = start(AddBankCardActivity.class);
        fill(add, "王五", "110101199001011234", number, tenant.lxdh);
        type(add.etAddBankObligatePhoneCode, server.login.lastCode(tenant.lxdh));
        click(add.tvAddBankSubmit);
    }

    private void fill(AddBankCardActivity add, String name, String idCard, String card, String phone) {
        type(add.etAddBankCardholder, name);
        type(add.etAddBankIdcard, idCard);
        type(add.etAddBankCardNumber, card);
        type(add.etAddBankObligatePhone, phone);
    }

    @Test
    public void aCardIsBoundWithTheCodeSentToItsPhoneAndTheListShowsIt() {
        Tenant tenant = loginNewTenant();
        BankCardManageActivity manage = start(BankCardManageActivity.class);
        assertEquals(View.GONE, manage.rcyBankCard.getVisibility());
        AddBankCardActivity add = start(AddBankCardActivity.class);

        // Each row holds name, ID, card number, phone, code and the expected toast. Each row has
        // one bad field, and every field checked before it is valid, so each toast shows which
        // check fired. For example, row two has a 17-digit ID.
        String[][] refused = {
                {"王", "110101199001011234", "6222020200112233445", tenant.lxdh, "123456", "请输入正确的持卡人姓名"},
                {"王五", "11010119900101123", "6222020200112233445", tenant.lxdh, "123456", "请输入正确的身份证号"},
                {"王五", "110101199001011234", "62220202", tenant.lxdh, "123456", "请输入正确的银行卡号"},
                {"王五", "110101199001011234", "6222020200112233445", "1380013", "123456", "请输入正确的预留手机号"},
                {"王五", "110101199001011234", "6222020200112233445", tenant.lxdh, "123", "请输入正确的验证码"},
        };
        for (String[] row : refused) {
            fill(add, row[0], row[1], row[2], row[3]);
            type(add.etAddBankObligatePhoneCode, row[4]);
            click(add.tvAddBankSubmit);
            assertEquals(row[5], toast());
        }
        // The tenant may have no entry at all, so both null and an empty list mean that nothing
        // was bound.
        assertTrue(server.mine.cards.get(tenant.id) == null || server.mine.cards.get(tenant.id).isEmpty());

        // The get-code button checks the phone by itself and shows its own format toast, apart
        // from the submit checks.
        type(add.etAddBankObligatePhone, "1380013");
        click(add.tvAddBankGetPhoneCode);
        assertEquals("手机号格式不正确", toast());
        type(add.etAddBankObligatePhone, tenant.lxdh);
        click(add.tvAddBankGetPhoneCode);
        assertEquals("验证码已发送", toast());
        assertFalse(add.tvAddBankGetPhoneCode.isEnabled());
        assertTrue(add.tvAddBankGetPhoneCode.getText().toString().endsWith("s"));

        String code = server.login.lastCode(tenant.lxdh);
        // A wrong code that surely differs from the real one: "111111" if the stub sent "000000",
        // and "000000" otherwise.
        type(add.etAddBankObligatePhoneCode, code.equals("000000") ? "111111" : "000000");
        click(add.tvAddBankSubmit);
        assertEquals("验证码错误或已过期", toast());
        type(add.etAddBankObligatePhoneCode, code);
        click(add.tvAddBankSubmit);
        assertEquals("6222020200112233445", server.mine.cards.get(tenant.id).get(0).yhkh);
        click(dialog().findViewById(R.id.button_confirm));
        assertTrue(add.isFinishing());
        assertEquals(View.VISIBLE, manage.rcyBankCard.getVisibility());
        assertEquals("中国工商银行", text(manage.rcyBankCard, 0, R.id.tv_bank_name));
    }
}
