package com.pririnor.news.Activity;

import static com.pririnor.news.Activity.TreasureJobsTest.click;
import static com.pririnor.news.Activity.TreasureJobsTest.goldTab;
import static com.pririnor.news.Activity.TreasureJobsTest.takePart;
import static com.pririnor.news.Activity.TreasureJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;

import com.pririnor.news.AppRun;
import com.pririnor.news.Fragment.Mine2Fragment;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.math.BigDecimal;
import java.time.Instant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules and error paths the draw jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TreasureRulesTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        TreasureJobsTest.shift = 0;
        State.clock = () -> Instant.now().toEpochMilli() + TreasureJobsTest.shift;
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        State.clock = TreasureJobsTest.REAL;
        server.stop();
    }


    private Intent refusedThenNext() {
        takePart("1", "10", "3");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog), text(dialog).startsWith("You need 10 more gold."));
        click(dialog.findViewById(R.id.Next));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(R.id.Content)).getText().toString();
    }

    @Test
    public void takingPartBeyondTheGoldHeldIsRefusedWithTheWayToMoreGold() {
        AppRun.login();
        State.User u = TreasureJobsTest.user(server);
        synchronized (server.state()) {
            u.gold = 20;
        }
        // A count of nought is refused before anything is sent.
        ParticipateActivity part = takePart("1", "10", "0");
        assertEquals(part.getString(R.string.product_detail54), AppRun.toast());
        assertFalse(part.isFinishing());

        Intent exchange = refusedThenNext();
        assertEquals(ExchangeGoldActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(1, exchange.getIntExtra("ActivityOrChangeBalance", -1));
        synchronized (server.state()) {
            u.change_balance = BigDecimal.ZERO;
        }
        assertEquals(0, refusedThenNext().getIntExtra("ActivityOrChangeBalance", -1));
        synchronized (server.state()) {
            u.activity_balance = BigDecimal.ZERO;
        }
        assertEquals(AddValueActivity.class.getName(), refusedThenNext().getComponent().getClassName());
        synchronized (server.state()) {
            assertEquals(20, u.gold);
            assertTrue(server.state().bets.isEmpty());
        }
    }

    @Test
    public void anAddressIsCheckedFieldByFieldAndGivenOnce() {
        AppRun.login();
        TreasureJobsTest.winDraw(server);
        Intent claim = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("ProductId", "2").putExtra("Period", "1");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, claim).setup().get();
        click(add.findViewById(R.id.Next));
        assertEquals(add.getString(R.string.product_detail55), AppRun.toast());
        ((EditText) add.findViewById(R.id.Name)).setText("Budi");
        click(add.findViewById(R.id.Next));
        assertEquals(add.getString(R.string.product_detail56), AppRun.toast());
        ((EditText) add.findViewById(R.id.Phone)).setText("081234567890");
        ((EditText) add.findViewById(R.id.AddressDetail)).setText("Jl. Sudirman 1");
        // Leaving the region picker without choosing keeps the region empty.
        click(add.findViewById(R.id.ProvinceDistrict));
        Intent pick = AppRun.nextIntent(LocationActivity.class);
        shadowOf(add).receiveResult(pick, Activity.RESULT_CANCELED, null);
        click(add.findViewById(R.id.Next));
        assertEquals(add.getString(R.string.product_detail57), AppRun.toast());
        synchronized (server.state()) {
            assertTrue(server.state().addresses.isEmpty());
        }

        shadowOf(add).receiveResult(pick, 16, new Intent().putExtra("ProvinceName", "DKI Jakarta")
                .putExtra("CityName", "Jakarta Pusat").putExtra("DistrictName", "Gambir").putExtra("AreaName", "Gambir"));
        click(add.findViewById(R.id.Next));
        AppRun.waitFor(add::isFinishing);
        // A second address for the same prize is refused with the server's message.
        AddAddressActivity again = Robolectric.buildActivity(AddAddressActivity.class, claim).setup().get();
        ((EditText) again.findViewById(R.id.Name)).setText("Sari");
        ((EditText) again.findViewById(R.id.Phone)).setText("081111111111");
        ((EditText) again.findViewById(R.id.AddressDetail)).setText("Jl. Thamrin 2");
        shadowOf(again).receiveResult(pick, 16, new Intent().putExtra("ProvinceName", "Jawa Barat")
                .putExtra("CityName", "Bandung").putExtra("DistrictName", "Coblong").putExtra("AreaName", "Dago"));
        click(again.findViewById(R.id.Next));
        AppRun.waitFor(() -> AppRun.toast().contains("already"));
        assertFalse(again.isFinishing());
        synchronized (server.state()) {
            assertEquals(1, server.state().addresses.size());
            assertEquals("Budi|Gambir", server.state().addresses.get(0).name + "|" + server.state().addresses.get(0).district);
        }
    }

    @Test
    public void withoutAValidLoginTheDrawsSendToTheLogin() {
        MainActivity main = goldTab();
        GridView grid = main.findViewById(R.id.DataList);
        AppRun.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.Item));
        AppRun.waitFor(() -> mineShown(main));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.facebook.accountkit.ui.AccountKitActivity", login.getComponent().getClassName());

        // A login the server no longer knows: my draws say so and close.
        AppRun.login();
        synchronized (server.state()) {
            server.state().tokens.clear();
        }
        MainActivity again = goldTab();
        click(again.findViewById(R.id.MyTreasure));
        MyTreasureActivity my = AppRun.next(MyTreasureActivity.class);
        AppRun.waitFor(my::isFinishing);
        assertEquals("Please log in again", AppRun.toast());
    }

    private static boolean mineShown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Mine2Fragment && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
