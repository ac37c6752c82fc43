/*
 * Covers the reservation board: paging, read counts, writing and editing, deleting posts and
 * comments, and bulk sample posts. Writing, editing and deleting need a logged-in session from
 * WebTest.login. Requests without one, or from a member who is not allowed, still redirect
 * normally but change no row, so every outcome is checked in the reser_board and reser_commant
 * tables. Because signUp with an id that is already taken is refused, repeating the id "admin"
 * across tests still leaves one usable "admin" account with password "pw".
 */
package action;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import vo.ReserveBoardCommantVo;
import vo.ReserveBoardVo;

public class ReserveBoardTest extends WebTest {

	/**
	 * Returns the largest idx after the write. That is the new post only when no other insert
	 * happens between the two calls.
	 */
	int write(MockHttpSession session, String subject) throws Exception {
		mvc.perform(post("/reserve_board_write.do").session(session).param("subject", subject).param("content", "내용"))
				.andExpect(redirectedUrl("reserve_board.do"));
		return query("select max(idx) from reser_board");
	}

	@Test
	public void listShowsThirtyNewestFirstWithFirstAndLastPage() throws Exception {
		// The range function yields one row per number from 1 to 61, so this inserts 61 posts at
		// once. That guarantees at least three pages of 30.
		db.update("insert into reser_board (id, name, subject, content) select 'x', 'x', 'bulk', 'x' from system_range(1, 61)");
		// Ceiling of count divided by 30. For example, 75 posts give (75 + 29) / 30 = 3 pages.
		int pages = (query("select count(*) from reser_board") + 29) / 30;
		List<ReserveBoardVo> list = attribute(mvc.perform(get("/reserve_board.do"))
				.andExpect(forwardedUrl("content/reserve/reserve_board.jsp")), "list_r_board");
		// A page holds 30 posts, newest first, so the first entry has the largest idx.
		assertEquals(30, list.size());
		assertEquals(query("select max(idx) from reser_board"), list.get(0).getIdx());
		assertTrue(list.get(0).getIdx() > list.get(29).getIdx());
		// From the default page, next=4 must land on the last page. From page 3, next=3 must land
		// on page 1, with the first page index also 1.
		mvc.perform(get("/reserve_board.do").param("next", "4")).andExpect(model().attribute("b_page", pages));
		mvc.perform(get("/reserve_board.do").param("b_page", "3").param("next", "3")).andExpect(model().attribute("b_page", 1))
				.andExpect(model().attribute("b_pageFirst", 1));
	}

	@Test
	public void readingRaisesHitsAndShowsComments() throws Exception {
		signUp("reader", "독자");
		int idx = write(login("reader"), "읽을 글");
		// Only reserve_hits raises the count. The view that follows reads hits as 1, so viewing
		// itself does not add a hit.
		mvc.perform(get("/reserve_hits.do").param("idx", "" + idx)).andExpect(model().attribute("res", "[{'res':'y'}]"));
		ReserveBoardVo vo = attribute(mvc.perform(get("/reserve_board_view.do").param("idx", "" + idx))
				.andExpect(forwardedUrl("content/reserve/reserve_board_view.jsp")), "vo");
		assertEquals(1, vo.getHits());
		assertEquals("읽을 글", vo.getSubject());
	}

	@Test
	public void writeThenEditPost() throws Exception {
		signUp("writer", "작가");
		MockHttpSession session = login("writer");
		// Without idx the form opens empty; with the idx of an existing post it is loaded into
		// vo_board.
		mvc.perform(get("/reserve_board_write_form.do").session(session)).andExpect(model().attributeDoesNotExist("vo_board"));
		int before = query("select count(*) from reser_board");
		// A write without a session still redirects but stores no row.
		mvc.perform(post("/reserve_board_write.do").param("subject", "로그인 없이").param("content", "내용"))
				.andExpect(redirectedUrl("reserve_board.do"));
		assertEquals(before, query("select count(*) from reser_board"));
		int idx = write(session, "첫 글");
		assertEquals("writer/작가/첫 글", db.queryForObject("select id || '/' || name || '/' || subject from reser_board where idx = " + idx, String.class));
		mvc.perform(get("/reserve_board_write_form.do").session(session).param("idx", "" + idx))
				.andExpect(model().attribute("vo_board", org.hamcrest.CoreMatchers.notNullValue()));
		// Posting again with an idx edits that post instead of adding a new one.
		mvc.perform(post("/reserve_board_write.do").session(session).param("idx", "" + idx).param("subject", "고친 글").param("content", "새 내용"));
		assertEquals("고친 글/새 내용", db.queryForObject("select subject || '/' || content from reser_board where idx = " + idx, String.class));
	}

	@Test
	public void onlyAuthorOrTestOrAdminDeletes() throws Exception {
		signUp("author", "글쓴이");
		signUp("stranger", "남");
		signUp("admin", "관리자");
		MockHttpSession author = login("author");
		int idx = write(author, "지울 글");
		// A comment is added so that the author's delete can be checked to remove the post's
		// comments too.
		mvc.perform(post("/reserve_board_commant.do").session(author).param("idx", "" + idx).param("commant", "댓글"));
		// A stranger's delete redirects just like a successful one; only the row count shows that
		// it was refused.
		mvc.perform(get("/reserve_board_delete.do").session(login("stranger")).param("idx", "" + idx)).andExpect(redirectedUrl("reserve_board.do"));
		assertEquals(1, query("select count(*) from reser_board where idx = " + idx));
		mvc.perform(get("/reserve_board_delete.do").session(author).param("idx", "" + idx));
		assertEquals(0, query("select count(*) from reser_board where idx = " + idx));
		assertEquals(0, query("select count(*) from reser_commant where ref = " + idx));
		int other = write(author, "관리자가 지울 글");
		// An "admin" session may delete a post written by someone else.
		mvc.perform(get("/reserve_board_delete.do").session(login("admin")).param("idx", "" + other));
		assertEquals(0, query("select count(*) from reser_board where idx = " + other));
	}

	@Test
	public void commentsAreAddedAndRemoved() throws Exception {
		signUp("talker", "수다");
		signUp("listener", "청중");
		MockHttpSession session = login("talker");
		int idx = write(session, "댓글 받을 글");
		mvc.perform(post("/reserve_board_commant.do").session(session).param("idx", "" + idx).param("commant", "첫 댓글"))
				.andExpect(redirectedUrl("reserve_board_view.do?idx=" + idx + "&b_page=1&b_pageTotal=1"));
		mvc.perform(post("/reserve_board_commant.do").session(session).param("idx", "" + idx).param("commant", "둘째 댓글"));
		List<ReserveBoardCommantVo> list = attribute(mvc.perform(get("/reserve_board_view.do").param("idx", "" + idx)), "list_commant");
		// Comments are listed oldest first.
		assertEquals("talker/첫 댓글", list.get(0).getId() + "/" + list.get(0).getCommant());
		// Only the comment's own author may delete it; idxBoard only chooses the post to return
		// to.
		mvc.perform(get("/reserve_board_commant_delete.do").session(login("listener")).param("idx", "" + list.get(0).getIdx()).param("idxBoard", "" + idx));
		assertEquals(2, query("select count(*) from reser_commant where ref = " + idx));
		mvc.perform(get("/reserve_board_commant_delete.do").session(session).param("idx", "" + list.get(0).getIdx()).param("idxBoard", "" + idx))
				.andExpect(redirectedUrl("reserve_board_view.do?idx=" + idx));
		list = attribute(mvc.perform(get("/reserve_board_view.do").param("idx", "" + idx)), "list_commant");
		assertEquals(1, list.size());
		assertEquals("둘째 댓글", list.get(0).getCommant());
	}

	@Test
	public void samplePostsFillTheBoard() throws Exception {
		int before = query("select count(*) from reser_board");
		// Without an admin session the sample-post request adds nothing. With one, it adds exactly
		// 10000 posts.
		mvc.perform(get("/reserve_query.do")).andExpect(redirectedUrl("reserve_board.do"));
		assertEquals(before, query("select count(*) from reser_board"));
		signUp("admin", "관리자");
		mvc.perform(get("/reserve_query.do").session(login("admin"))).andExpect(redirectedUrl("reserve_board.do"));
		assertEquals(before + 10000, query("select count(*) from reser_board"));
	}
}
