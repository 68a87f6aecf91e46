/*
 * Runs the meet activity under Robolectric against a LocalServer whose card list holds two users,
 * Ann (21) and Bo (22). A logged-in open should fetch page 1 and one info request and fill the
 * card list. A tap on the screen's like button should post a like for user 22 and drop that card.
 * A guest open should show the login box and make no card request. Each test calls TestApp.init
 * before open() because the login state decides what the activity does during setup.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The meet screen ("meet" route): after locating, a logged-in user gets the server's cards; a
 * guest gets the login box and no cards are asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexRunIntoSbActivityTest {
    /**
     * Used both to prime the server's answer and to match or count requests, so it must stay a
     * prefix of what the activity requests.
     */
    static final String CARDS = "/mag/user/v1/makeFriends/cardList";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Ann comes first and Bo second; the like test expects target_user_id=22, so reordering
        // this list changes which user that test checks.
        server = new LocalServer().answer(CARDS, "{\"success\":true,\"list\":["
                + "{\"userId\":21,\"nickname\":\"Ann\"},{\"userId\":22,\"nickname\":\"Bo\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume; its requests finish later,
     * which is why the tests poll with await.
     */
    IndexRunIntoSbActivity open() {
        return Robolectric.buildActivity(IndexRunIntoSbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndexRunIntoSbActivity.class)).setup().get();
    }

    @Test
    public void meetLoadsTheServersCards() throws Exception {
        TestApp.init(true);
        IndexRunIntoSbActivity activity = open();
        RecyclerView cards = activity.findViewById(R.id.recycler);
        // The assertion fails if await gives up before the adapter holds both cards.
        assertTrue(TestApp.await(() -> cards.getAdapter().getItemCount() == 2));
        // p=1 marks the first page of cards.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(CARDS) && r.contains("p=1")));
        // Exactly one info request per open; a second one would mean a duplicate load.
        assertTrue(server.count("/mag/user/v1/makeFriends/makeFriendInfo") == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.no_card_box).getVisibility());
    }

    /** The view with this id outside the card list (a card holds views of the same ids). */
    static View outsideCards(View v, int id) {
        // Depth-first search in child order that returns the first match, including the root
        // itself.
        if (v.getId() == id) {
            return v;
        }
        // A RecyclerView is also a ViewGroup, so it is skipped explicitly; otherwise a card's own
        // like view could be returned instead of the screen's button.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outsideCards(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // The result is null when no view outside the list has the id.
        return null;
    }

    /** The like button (not the card's like mark) sends a like (opt_type 2) for the top card, Bo. */
    @Test
    public void likeButtonLikesTheTopCard() throws Exception {
        TestApp.init(true);
        IndexRunIntoSbActivity activity = open();
        RecyclerView cards = activity.findViewById(R.id.recycler);
        // The test waits until both cards are laid out as child views as well as counted, so a
        // rendered top card exists when the button is pressed.
        assertTrue(TestApp.await(() -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2));
        TestApp.click(outsideCards(activity.getWindow().getDecorView(), R.id.like));
        String op = "/mag/user/v1/makeFriends/toEncounterOperation";
        assertTrue(TestApp.await(() -> server.count(op) == 1));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(op) && r.contains("opt_type=2") && r.contains("target_user_id=22")));
        // The liked card leaves the list, so the count goes from 2 to 1.
        assertEquals(1, cards.getAdapter().getItemCount());
    }

    @Test
    public void guestSeesTheLoginBoxAndNoCards() throws Exception {
        TestApp.init(false);
        IndexRunIntoSbActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_box).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card_box).getVisibility());
        // Zero card requests shows that a guest never starts the list load.
        assertEquals(0, server.count(CARDS));
    }
}
