package com.pririnor.news.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnor.news.AppRun;
import com.pririnor.news.Model.Location;
import com.pririnor.news.R;
import com.pririnor.news.server.Server;
import com.pririnor.news.server.State;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The draw ("treasure") jobs, each run from the gold coin tab as a person taps. */
@RunWith(RobolectricTestRunner.class)
public class TreasureJobsTest {
    static volatile long shift;
    static final LongSupplier REAL = State.clock;
    Server server;

    @Before
    public void setUp() throws Exception {
        shift = 0;
        State.clock = () -> Instant.now().toEpochMilli() + shift;
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        State.clock = REAL;
        server.stop();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A row of a list as its adapter builds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    static MainActivity goldTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(((LinearLayout) main.findViewById(R.id.MainActivity_Llayouts)).getChildAt(2));
        return main;
    }

    /** Opens ParticipateActivity as the detail's "Take part" does and pays for the count. */
    static ParticipateActivity takePart(String productId, String price, String count) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParticipateActivity.class)
                .putExtra("Price", price).putExtra("ProductId", productId).putExtra("Period", "1");
        ParticipateActivity part = Robolectric.buildActivity(ParticipateActivity.class, i).setup().get();
        EditText times = part.findViewById(R.id.InputTimes);
        AppRun.waitFor(() -> times.getText().length() > 0);
        times.setText(count);
        click(part.findViewById(R.id.Next));
        AppRun.waitFor(() -> part.findViewById(R.id.Next).isEnabled());
        return part;
    }

    /** The seed user takes all 10 shares of product 2 and the result is announced. */
    static State.DrawPeriod winDraw(Server server) {
        takePart("2", "5", "10");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shift = 61_000;
        synchronized (server.state()) {
            State.DrawPeriod d = server.state().period("2", 1);
            return d;
        }
    }

    /** MyTreasureActivity from the gold tab, on its "over" tab with the won draw listed. */
    static MyTreasureActivity overTab() {
        click(goldTab().findViewById(R.id.MyTreasure));
        MyTreasureActivity my = AppRun.next(MyTreasureActivity.class);
        click(my.findViewById(R.id.OverLLayout));
        RecyclerView over = my.findViewById(R.id.OverRecyclerView);
        AppRun.waitFor(() -> over.getAdapter().getItemCount() == 1);
        return my;
    }

    static State.User user(Server server) {
        synchronized (server.state()) {
            return server.state().userByMobile("081234567890");
        }
    }

    @Test
    public void goldTabListsDrawsAndBannersAndADrawOpensWithItsRecords() {
        AppRun.login();
        takePart("1", "10", "2");
        MainActivity main = goldTab();
        GridView grid = main.findViewById(R.id.DataList);
        AppRun.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Smartphone 64 GB\nProgress 2/20\n", AppRun.visibleText(first));
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.rv_banner)).getChildAt(0);
        click(row(banner, 0));
        String bannerUrl;
        synchronized (server.state()) {
            bannerUrl = server.state().banners.get(0).url;
        }
        assertTrue(AppRun.nextIntent(LoanActivity.class).getStringExtra("Url").endsWith(bannerUrl));

        click(first.findViewById(R.id.Item));
        TreasureDetailActivity detail = AppRun.next(TreasureDetailActivity.class);
        AppRun.waitFor(() -> text(detail, R.id.Price).length() > 0);
        assertEquals("Smartphone 64 GB|10|Period 1|2/20 taking part", text(detail, R.id.TreasureTitle) + "|"
                + text(detail, R.id.Price) + "|" + text(detail, R.id.Period) + "|" + text(detail, R.id.Number));
        click(detail.findViewById(R.id.RecordLLayout));
        RecordActivity records = AppRun.next(RecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.visibleText(row(list, 0)).startsWith("0812****890\n2\n"));
    }

    @Test
    public void takingPartSpendsGoldAndShowsTheNumbersHandedOut() {
        AppRun.login();
        MainActivity main = goldTab();
        GridView grid = main.findViewById(R.id.DataList);
        AppRun.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.Item));
        TreasureDetailActivity detail = AppRun.next(TreasureDetailActivity.class);
        AppRun.waitFor(() -> text(detail, R.id.Price).length() > 0);
        click(detail.findViewById(R.id.PartIn));
        ParticipateActivity part = AppRun.next(ParticipateActivity.class);
        EditText times = part.findViewById(R.id.InputTimes);
        AppRun.waitFor(() -> times.getText().length() > 0);
        times.setText("3");
        assertEquals("Costs 30.00 gold, you have 5000 gold", text(part, R.id.MoneyTip));
        click(part.findViewById(R.id.Next));
        AppRun.waitFor(part::isFinishing);
        PaySuccessActivity paid = AppRun.next(PaySuccessActivity.class);
        click(paid.findViewById(R.id.MyNumber));
        MyNumberActivity numbers = AppRun.next(MyNumberActivity.class);
        GridView shown = numbers.findViewById(R.id.DataList);
        AppRun.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 3);

        assertEquals(4970, user(server).gold);
        List<String> held;
        synchronized (server.state()) {
            held = server.state().bets.get(0).numbers;
        }
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            seen.add(AppRun.visibleText(shown.getAdapter().getView(i, null, shown)).trim());
        }
        assertEquals(held, seen);
    }

    @Test
    public void myDrawsShowInTheirTabsWithNumbersCalculationAndLatestResults() {
        AppRun.login();
        takePart("1", "10", "1");
        takePart("2", "5", "10");
        MainActivity main = goldTab();
        click(main.findViewById(R.id.MyTreasure));
        MyTreasureActivity my = AppRun.next(MyTreasureActivity.class);
        RecyclerView process = my.findViewById(R.id.ProcessRecyclerView);
        AppRun.waitFor(() -> process.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.visibleText(row(process, 0)).startsWith("Smartphone 64 GB\n"));
        click(my.findViewById(R.id.WaitingLLayout));
        RecyclerView waiting = my.findViewById(R.id.WaitingRecyclerView);
        AppRun.waitFor(() -> waiting.getAdapter().getItemCount() == 1 && process.getAdapter().getItemCount() == 0);
        assertTrue(AppRun.visibleText(row(waiting, 0)).startsWith("Phone credit Rp 50.000\n"));

        shift = 61_000;
        click(my.findViewById(R.id.OverLLayout));
        RecyclerView over = my.findViewById(R.id.OverRecyclerView);
        AppRun.waitFor(() -> over.getAdapter().getItemCount() == 1);
        State.DrawPeriod d;
        synchronized (server.state()) {
            d = server.state().period("2", 1);
        }
        View won = row(over, 0);
        assertEquals(d.prize_number, ((TextView) won.findViewById(R.id.PrizeNum)).getText().toString());
        assertEquals(View.VISIBLE, won.findViewById(R.id.SuccessIcon).getVisibility());
        click(won.findViewById(R.id.MyNumber));
        MyNumberActivity numbers = AppRun.next(MyNumberActivity.class);
        AppRun.waitFor(() -> ((GridView) numbers.findViewById(R.id.DataList)).getAdapter().getCount() == 10);
        click(won.findViewById(R.id.CalDetail));
        CalculationDetailActivity calc = AppRun.next(CalculationDetailActivity.class);
        AppRun.waitFor(() -> text(calc, R.id.ResultNum).length() > 0);
        assertEquals("=" + d.sum + "|=10|" + d.prize_number,
                text(calc, R.id.ANum) + "|" + text(calc, R.id.BNum) + "|" + text(calc, R.id.ResultNum));
        assertEquals(2, ((ListView) calc.findViewById(R.id.DataList)).getAdapter().getCount());

        click(main.findViewById(R.id.LatestAnnouncement));
        LatestActivity latest = AppRun.next(LatestActivity.class);
        RecyclerView results = latest.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> results.getAdapter().getItemCount() == 1);
        View result = row(results, 0);
        assertEquals(d.prize_number + "|0812****890", ((TextView) result.findViewById(R.id.PrizeNum)).getText()
                + "|" + ((TextView) result.findViewById(R.id.Mobile)).getText());
        click(result.findViewById(R.id.CalDetail));
        assertEquals("2", AppRun.nextIntent(CalculationDetailActivity.class).getStringExtra("ProductId"));
    }

    @Test
    public void theDeliveryAddressIsPickedFromRegionsAndSaved() {
        AppRun.login();
        winDraw(server);
        MyTreasureActivity my = overTab();
        RecyclerView over = my.findViewById(R.id.OverRecyclerView);
        click(row(over, 0).findViewById(R.id.GetTreasure));
        Intent claim = AppRun.nextIntent(AddAddressActivity.class);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, claim).setup().get();
        click(add.findViewById(R.id.ProvinceDistrict));
        Intent pick = AppRun.nextIntent(LocationActivity.class);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        ListView regions = location.findViewById(R.id.DataList);
        for (String level : new String[]{"province", "city", "district", "area"}) {
            AppRun.waitFor(() -> regions.getAdapter().getCount() > 0
                    && level.equals(((Location) regions.getAdapter().getItem(0)).getLevel()));
            regions.performItemClick(null, 0, 0);
        }
        shadowOf(add).receiveResult(pick, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("DKI Jakarta Jakarta Selatan Kebayoran Baru Senayan", text(add, R.id.ProvinceDistrict));
        ((EditText) add.findViewById(R.id.Name)).setText("Budi");
        ((EditText) add.findViewById(R.id.Phone)).setText("081234567890");
        ((EditText) add.findViewById(R.id.AddressDetail)).setText("Jl. Sudirman 1");
        click(add.findViewById(R.id.Next));
        AppRun.waitFor(add::isFinishing);
        AppRun.next(CommitSuccessActivity.class);
        synchronized (server.state()) {
            State.Address a = server.state().addresses.get(0);
            assertEquals("Budi|DKI Jakarta|Senayan|Jl. Sudirman 1|2|1",
                    a.name + "|" + a.province + "|" + a.area + "|" + a.street + "|" + a.product_id + "|" + a.period);
        }
        shadowOf(my).receiveResult(claim, Activity.RESULT_CANCELED, null);
        AppRun.waitFor(() -> row(over, 0).findViewById(R.id.GetDone).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(over, 0).findViewById(R.id.GetTreasure).getVisibility());
    }

    @Test
    public void aWinShareWithAPictureShowsInAllSharesAndCanBeEdited() throws Exception {
        AppRun.login();
        State.DrawPeriod d = winDraw(server);
        synchronized (server.state()) {
            d.received = true;
        }
        MyTreasureActivity my = overTab();
        RecyclerView over = my.findViewById(R.id.OverRecyclerView);
        click(row(over, 0).findViewById(R.id.GetDone));
        Intent share = AppRun.nextIntent(MyCommentActivity.class);
        MyCommentActivity comment = Robolectric.buildActivity(MyCommentActivity.class, share).setup().get();
        GridView pictures = comment.findViewById(R.id.gridView);
        click(pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.Pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Galary));
        Intent gallery = shadowOf(comment).getNextStartedActivity();
        File png = File.createTempFile("prize", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(comment).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.waitFor(() -> pictures.getAdapter().getCount() == 2);
        assertEquals("1/3", text(comment, R.id.PicCount));
        ((EditText) comment.findViewById(R.id.Description)).setText("It arrived, thanks");
        click(comment.findViewById(R.id.OK));
        AllCommentActivity all = AppRun.next(AllCommentActivity.class);
        RecyclerView shares = all.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> shares.getAdapter().getItemCount() == 1);
        View shown = row(shares, 0);
        assertTrue(AppRun.visibleText(shown), AppRun.visibleText(shown).startsWith("Budi\n"));
        assertTrue(AppRun.visibleText(shown).endsWith("It arrived, thanks\n"));
        String picture;
        synchronized (server.state()) {
            State.Share s = server.state().shares.get(0);
            assertEquals(d.result_id, s.bet_results_id);
            picture = s.imgs.replaceAll("^\\[\"(.*)\"\\]$", "$1");
            assertTrue(server.state().uploads.containsKey(picture.substring(picture.lastIndexOf('/') + 1)));
        }

        // Back in my draws the share is found again and edited.
        shadowOf(my).receiveResult(share, Activity.RESULT_CANCELED, null);
        AppRun.waitFor(() -> !my.overLoading);
        click(row(over, 0).findViewById(R.id.GetDone));
        MyCommentActivity edit = AppRun.next(MyCommentActivity.class);
        EditText description = edit.findViewById(R.id.Description);
        AppRun.waitFor(() -> description.getText().toString().equals("It arrived, thanks"));
        description.setText("It arrived in two days");
        click(edit.findViewById(R.id.OK));
        AppRun.next(AllCommentActivity.class);
        synchronized (server.state()) {
            State.Share s = server.state().shares.get(0);
            assertEquals(1, server.state().shares.size());
            assertEquals("It arrived in two days|[\"" + picture + "\"]", s.description + "|" + s.imgs);
        }
    }
}
