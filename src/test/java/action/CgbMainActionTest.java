/*
 * Drives the main-page, membership and movie-chart requests through MockMvc against the site's own
 * Spring contexts. It checks forwarded or redirected URLs, model, request and session attributes,
 * and the member and movie rows left in the database. Every test that needs an account first calls
 * signUp, and that account's password is always "pw", which the login and find tests rely on. Each
 * test uses its own member id, so tests do not need to run in any order.
 */
package action;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.web.servlet.ModelAndView;

import vo.MemberVo;
import vo.ReserveVo;

public class CgbMainActionTest extends WebTest {

	@Test
	public void mainPageRanksMoviesAndCutsSynopsisAndTrailer() throws Exception {
		// A plain visit to the main page must forward with join=main and expose the ranked lists,
		// the cut synopses and the trailer entries in the model.
		ModelAndView mv = mvc.perform(get("/cgb_main.do")).andExpect(forwardedUrl("cgb_main.jsp?join=main"))
				.andReturn().getModelAndView();
		List<ReserveVo> rate = (List<ReserveVo>) mv.getModel().get("vo_rate");
		List<ReserveVo> review = (List<ReserveVo>) mv.getModel().get("vo_review");
		// Needs at least nine movies in the table; fewer would fail here before any ordering is
		// checked.
		assertTrue(rate.size() >= 9);
		// Both lists must be in descending order, vo_rate by tick and vo_review by review. Because
		// the loop bound is rate.size(), vo_review must hold at least as many entries as vo_rate.
		for (int i = 1; i < rate.size(); i++) {
			assertTrue(rate.get(i - 1).getTick() >= rate.get(i).getTick());
			assertTrue(review.get(i - 1).getReview() >= review.get(i).getReview());
		}
		// The first m_content entry must be the first 70 characters of the top movie's content.
		// The expected value is built with substring(0, 70), so the top movie's content must be at
		// least 70 characters long or this line throws.
		assertEquals(rate.get(0).getContent().substring(0, 70), ((List<String>) mv.getModel().get("m_content")).get(0));
		// avi_idx is an index into m_avi. The chosen entry must start with "src=" and must no
		// longer contain any "iframe" markup.
		String avi = ((List<String>) mv.getModel().get("m_avi")).get((Integer) mv.getModel().get("avi_idx"));
		assertTrue(avi.startsWith("src=") && !avi.contains("iframe"));
		// Tick 9999 puts this movie at the top of the rate ranking. It reuses the current top
		// movie's trailer URL so that trailer cutting still works on it.
		db.update("insert into movie (name, content, avi_url, tick) values ('단편', '짧은 줄거리', ?, 9999)", rate.get(0).getAvi_url());
		// A synopsis shorter than 70 characters must be passed through whole instead of being cut.
		mvc.perform(get("/cgb_main.do")).andExpect(model().attribute("m_content", org.hamcrest.CoreMatchers.hasItem("짧은 줄거리")));
		// Cleanup runs only when the checks above pass; a failure leaves the extra movie in the
		// table.
		db.update("delete from movie where name = '단편'");
	}

	@Test
	public void signUpStoresMemberAndRefusesTakenId() throws Exception {
		// The sign-up form's year list must reach back to 1900 and include 2014.
		mvc.perform(get("/cgb_main.do").param("join", "join"))
				.andExpect(request().attribute("yearList", org.hamcrest.CoreMatchers.hasItems(2014, 1900)));
		signUp("kim", "김철수");
		assertEquals("김철수", db.queryForObject("select name from member where id = 'kim'", String.class));
		// A second sign-up with a taken id must forward to join=error. The count check below
		// proves that no duplicate row was written.
		mvc.perform(post("/cgb_main.do").param("join", "welcome").param("id", "kim").param("pass", "x")
				.param("name", "다른사람").param("ph1", "1").param("ph2", "1").param("ph3", "1")
				.param("birth1", "2000").param("birth2", "1").param("birth3", "1"))
				.andExpect(forwardedUrl("cgb_main.jsp?join=error"));
		assertEquals(1, query("select count(*) from member where id = 'kim'"));
	}

	@Test
	public void idCheckTellsTakenFromFree() throws Exception {
		signUp("taken", "이영희");
		// idcheck is 1 for an id that is already stored and 0 for an unused one.
		mvc.perform(get("/id_check.do").param("id", "taken")).andExpect(model().attribute("idcheck", 1));
		mvc.perform(get("/id_check.do").param("id", "free")).andExpect(model().attribute("idcheck", 0));
	}

	@Test
	public void loginChecksPasswordAndLogoutEndsSession() throws Exception {
		signUp("park", "박민수");
		// rst tells failures apart: 1 for a known id with the wrong password, 0 for an unknown id.
		mvc.perform(post("/cgb_main.do").param("join", "login").param("login_id", "park").param("login_pass", "bad")
				.param("t_uri", "/movie.do")).andExpect(request().attribute("rst", 1));
		mvc.perform(post("/cgb_main.do").param("join", "login").param("login_id", "nobody").param("login_pass", "pw")
				.param("t_uri", "/movie.do")).andExpect(request().attribute("rst", 0));
		// A session owned by the test, so its attributes can be read after the successful login
		// redirects to t_uri.
		MockHttpSession session = new MockHttpSession();
		mvc.perform(post("/cgb_main.do").session(session).param("join", "login").param("login_id", "park")
				.param("login_pass", "pw").param("t_uri", "/movie.do")).andExpect(redirectedUrl("/movie.do"));
		assertEquals("park", session.getAttribute("login_id"));
		assertEquals("박민수", ((MemberVo) session.getAttribute("vo_login")).getName());
		// Logging out must invalidate the whole session, not just clear the login attributes.
		mvc.perform(get("/cgb_main.do").session(session).param("join", "logout"));
		assertTrue(session.isInvalid());
	}

	@Test
	public void findIdAndPassword() throws Exception {
		signUp("lee", "이순신");
		// signUp stores email1 equal to the id and email2 "cgb.kr", so these values match the
		// member "lee".
		MemberVo found = attribute(mvc.perform(post("/find_id.do").param("name", "이순신").param("email1", "lee")
				.param("email2", "cgb.kr")), "findId");
		assertEquals("lee", found.getId());
		// A failed id search sets result_ to 0; a failed password search sets result__ to 0.
		mvc.perform(post("/find_id.do").param("name", "없는이름").param("email1", "lee").param("email2", "cgb.kr"))
				.andExpect(model().attribute("result_", 0));
		found = attribute(mvc.perform(post("/find_pwd.do").param("id", "lee").param("name", "이순신")
				.param("email1", "lee").param("email2", "cgb.kr")), "findPwd");
		assertEquals("pw", found.getPass());
		mvc.perform(post("/find_pwd.do").param("id", "other").param("name", "이순신").param("email1", "lee").param("email2", "cgb.kr"))
				.andExpect(model().attribute("result__", 0));
	}

	@Test
	public void editMember() throws Exception {
		signUp("choi", "최영");
		MockHttpSession session = login("choi");
		// My page forwards to the shared my_page.jsp and selects its edit view through
		// my=my_page_up.
		mvc.perform(get("/my_page_up.do").session(session)).andExpect(forwardedUrl("content/join/my_page.jsp"))
				.andExpect(model().attribute("my", "my_page_up"));
		// The update reads the member from the logged-in session and replaces every field sent
		// here.
		mvc.perform(post("/cgb_main.do").session(session).param("join", "update").param("pass", "new")
				.param("name", "최영수").param("email1", "c").param("email2", "d").param("sent", "n").param("ph1", "11")
				.param("ph2", "2").param("ph3", "3").param("birth1", "1980").param("birth2", "2").param("birth3", "3")
				.param("address", "부산시")).andExpect(forwardedUrl("cgb_main.jsp?join=update"));
		// The || operator joins the three columns, so one query checks name, password and address
		// together.
		assertEquals("최영수/new/부산시", db.queryForObject("select name || '/' || pass || '/' || address from member where id = 'choi'", String.class));
	}

	@Test
	public void withdrawDeletesMemberAndEndsSession() throws Exception {
		signUp("bye", "작별");
		MockHttpSession session = login("bye");
		// Withdrawing must delete the member row and also invalidate the session.
		mvc.perform(get("/cgb_main.do").session(session).param("join", "goodbye"))
				.andExpect(forwardedUrl("cgb_main.jsp?join=goodbye"));
		assertEquals(0, query("select count(*) from member where id = 'bye'"));
		assertTrue(session.isInvalid());
	}

	@Test
	public void adminPage() throws Exception {
		// The admin page shares my_page.jsp and is selected with my=admin. This request carries no
		// session.
		mvc.perform(get("/admin_page.do")).andExpect(forwardedUrl("content/join/my_page.jsp"))
				.andExpect(model().attribute("my", "admin"));
	}

	@Test
	public void movieChartByRateOrReview() throws Exception {
		// Without a movie parameter the chart defaults to the rate ordering.
		mvc.perform(get("/movie.do")).andExpect(forwardedUrl("content/movie/cgb_movie_main.jsp?movie=rate"));
		List<ReserveVo> review = attribute(mvc.perform(get("/movie.do").param("movie", "review"))
				.andExpect(forwardedUrl("content/movie/cgb_movie_main.jsp?movie=review")), "vo_review");
		// The first movie in the review chart must carry the table's highest review score,
		// compared with delta 0.
		assertEquals(db.queryForObject("select max(review) from movie", Double.class), review.get(0).getReview(), 0);
	}
}
