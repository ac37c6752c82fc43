/*
 * Walks through the booking flow: movie list, choice of location, login inside the booking dialog,
 * seat choice, payment and cancelling. The booking state lives in a MockHttpSession that is filled
 * in the same order the site's dialog uses: chosen movie, then login, then location code "a-b-c".
 * Every booking is checked against ticket, member and movie rows. The money figures show that each
 * seat costs 10000 from a starting balance of 100000.
 */
package action;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import vo.ReserveTicketVo;
import vo.ReserveVo;

public class ReserveActionTest extends WebTest {

	// logs in through the booking box, with the movie and the location chosen
	MockHttpSession booker(String id, int movie, String loca) throws Exception {
		// The password is "pw" because signUp always stores that password.
		signUp(id, "예매자");
		MockHttpSession session = new MockHttpSession();
		// Opening the dialog stores the chosen movie in the session, even before anyone is logged
		// in.
		mvc.perform(get("/reserve_dialog_login_state.do").session(session).param("idx", "" + movie));
		mvc.perform(get("/reserve_dialog_login.do").session(session).param("id", id).param("pwd", "pw"));
		mvc.perform(get("/reserve_dialog_loca.do").session(session).param("loca", loca));
		return session;
	}

	/**
	 * Each seat number is sent as a repeated check parameter, together with the month and day. A
	 * successful booking always redirects back to reserve.do.
	 */
	void book(MockHttpSession session, int mm, int dd, String... seats) throws Exception {
		mvc.perform(post("/reserve_ticket.do").session(session).param("check", seats).param("mm", "" + mm)
				.param("dd", "" + dd)).andExpect(redirectedUrl("reserve.do"));
	}

	@Test
	public void reservationMainPagesMoviesAndNamesLocation() throws Exception {
		// Each reserve.do request adds one visitor row; the three requests below must add exactly
		// three.
		int visits = query("select count(*) from visitor");
		MockHttpSession session = new MockHttpSession();
		// The code "2-3-4" is split into three display names kept in the session. Eight movies per
		// page and r_pageLast 2 mean the table must hold 9 to 16 movies.
		List<ReserveVo> list = attribute(mvc.perform(get("/reserve.do").session(session).param("loca", "2-3-4"))
				.andExpect(forwardedUrl("content/reserve/reserve_main.jsp")).andExpect(model().attribute("r_pageLast", 2)), "list_r_movie");
		assertEquals(8, list.size());
		// Each name piece carries its own trailing space, so the three concatenated names end in a
		// space.
		assertEquals("경기도 남부권 4호점 ", "" + session.getAttribute("loca1") + session.getAttribute("loca2") + session.getAttribute("loca3"));
		list = attribute(mvc.perform(get("/reserve.do").param("r_page", "2")), "list_r_movie");
		assertEquals(query("select count(*) from movie") - 8, list.size());
		// next=2 from the default first page moves to page 2.
		mvc.perform(get("/reserve.do").param("next", "2")).andExpect(model().attribute("r_page", 2));
		assertEquals(visits + 3, query("select count(*) from visitor"));
	}

	@Test
	public void locationIsKeptOnlyWhenGiven() throws Exception {
		mvc.perform(get("/reserve_loca.do")).andExpect(forwardedUrl("content/reserve/reserve_loca.jsp"));
		MockHttpSession session = new MockHttpSession();
		// A call without loca answers 'n' and stores nothing. The second answer depends on a full
		// three-part code having been stored.
		mvc.perform(get("/reserve_dialog_loca.do").session(session)).andExpect(model().attribute("res", "[{'res':'n'}]"));
		mvc.perform(get("/reserve_dialog_loca.do").session(session).param("loca", "6-4-5"))
				.andExpect(model().attribute("res", "[{'res':'y'}]"));
		assertEquals("6-4-5", session.getAttribute("loca"));
		// The two-part code "6-4" is refused, and the earlier location stays in the session.
		mvc.perform(get("/reserve_dialog_loca.do").session(session).param("loca", "6-4"))
				.andExpect(model().attribute("res", "[{'res':'n'}]"));
		assertEquals("6-4-5", session.getAttribute("loca"));
	}

	@Test
	public void movieInfo() throws Exception {
		ReserveVo vo = attribute(mvc.perform(get("/reserve_info.do").param("idx", "4"))
				.andExpect(forwardedUrl("content/reserve/reserve_info.jsp")), "vo_reserve");
		assertEquals("바다로 가는 길", vo.getName());
	}

	@Test
	public void loginToBookAnswersByState() throws Exception {
		signUp("boxer", "상자");
		MockHttpSession session = new MockHttpSession();
		// Even without a login, this call stores movie 2 in the session as vo_movie.
		mvc.perform(get("/reserve_dialog_login_state.do").session(session).param("idx", "2"))
				.andExpect(model().attribute("res", "[{'res':'n'}]"));
		assertEquals(2, ((ReserveVo) session.getAttribute("vo_movie")).getIdx());
		mvc.perform(get("/reserve_dialog_login.do").session(session).param("id", "boxer").param("pwd", "bad"))
				.andExpect(model().attribute("res", "[{'res':'n'}]"));
		mvc.perform(get("/reserve_dialog_login.do").session(session).param("id", "boxer").param("pwd", "pw"))
				.andExpect(model().attribute("res", "[{'res':'y'}]"));
		assertEquals("boxer", session.getAttribute("login_id"));
		// Once logged in, the answer becomes 'y' with the login id. It becomes 'yy' once a
		// location is also stored.
		mvc.perform(get("/reserve_dialog_login_state.do").session(session))
				.andExpect(model().attribute("res", "[{'res':'y'},{'login':'boxer'}]"));
		session.setAttribute("loca", "1-1-1");
		mvc.perform(get("/reserve_dialog_login_state.do").session(session))
				.andExpect(model().attribute("res", "[{'res':'yy'},{'login':'boxer'}]"));
	}

	@Test
	public void seatsListTheBookedOnesOfThatDate() throws Exception {
		// Without a location in the session, seat choice redirects to the location page and passes
		// go=choiceTick.do to come back afterwards.
		mvc.perform(get("/choiceTick.do")).andExpect(redirectedUrl("reserve_loca.do?go=choiceTick.do"));
		MockHttpSession session = booker("seater", 3, "3-2-1");
		mvc.perform(get("/choiceTick.do").session(session)).andExpect(forwardedUrl("content/reserve/reserve_choiceTick.jsp"));
		assertEquals("충청도 서부권 1호점 ", "" + session.getAttribute("loca1") + session.getAttribute("loca2") + session.getAttribute("loca3"));
		// Booking seats 7 and 9 on 5/1 makes getTickList report size 2 and both seats for that
		// date. The next day has none and answers 'n'.
		book(session, 5, 1, "7", "9");
		mvc.perform(get("/getTickList.do").session(session).param("m", "5").param("d", "1"))
				.andExpect(model().attribute("res", "[{'res':'y','size':'2'},{'res':'7'},{'res':'9'}]"));
		mvc.perform(get("/getTickList.do").session(session).param("m", "5").param("d", "2"))
				.andExpect(model().attribute("res", "[{'res':'n'}]"));
	}

	@Test
	public void bookingStoresTicketsAndChargesPerSeat() throws Exception {
		MockHttpSession session = booker("buyer", 5, "4-4-4");
		// The tick count is read before booking, because each booked seat adds one to it.
		int tick = query("select tick from movie where idx = 5");
		book(session, 7, 14, "1", "2");
		// Tickets are linked to members through ticket.idxid = member.mem_idx and carry the
		// session's location code.
		assertEquals(2, query("select count(*) from ticket t join member m on t.idxid = m.mem_idx where m.id = 'buyer' and t.loca = '4-4-4'"));
		// Two seats at 10000 each take the balance from 100000 to 80000.
		assertEquals(80000, query("select money from member where id = 'buyer'"));
		assertEquals(tick + 2, query("select tick from movie where idx = 5"));
	}

	@Test
	public void myReservationsSpellLocationAndCancelRefunds() throws Exception {
		MockHttpSession session = booker("mine", 1, "1-2-3");
		// res is 0 while the member has no tickets and 1 once they have one.
		mvc.perform(get("/my_page_reserve_chk.do").session(session)).andExpect(model().attribute("res", 0));
		book(session, 12, 31, "10");
		List<ReserveTicketVo> list = attribute(mvc.perform(get("/my_page_reserve_chk.do").session(session))
				.andExpect(model().attribute("res", 1)), "vo_re_ticket");
		// The stored code "1-2-3" is shown spelled out as names, ending with the same trailing
		// space.
		assertEquals("서울시 서부권 3호점 ", list.get(0).getLoca());
		assertEquals("별빛 정거장", list.get(0).getName());
		// Passing a ticket idx cancels that ticket, refunds it and redirects back to the list.
		mvc.perform(get("/my_page_reserve_chk.do").session(session).param("idx", "" + list.get(0).getIdx()))
				.andExpect(redirectedUrl("my_page_reserve_chk.do"));
		assertEquals(0, query("select count(*) from ticket where idx = " + list.get(0).getIdx()));
		mvc.perform(get("/my_page_reserve_chk.do").session(session)).andExpect(model().attribute("res", 0));
		assertEquals(100000, query("select money from member where id = 'mine'"));
		// Cancelling the same ticket again must not refund a second time.
		mvc.perform(get("/my_page_reserve_chk.do").session(session).param("idx", "" + list.get(0).getIdx()));
		assertEquals(100000, query("select money from member where id = 'mine'"));
	}
}
