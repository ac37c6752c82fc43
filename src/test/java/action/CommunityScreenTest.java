/*
 * Checks the community pages, the community board with file uploads, and the screen pages and
 * screen board through MockMvc. Community posts are sent with Spring's multipart request builder.
 * Each post's stored row is then read back with JdbcTemplate, and its saved file is located
 * through WebTest.upload. Uploaded test files are deleted afterwards so none stay in the upload
 * folder.
 */
package action;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

import vo.CommunityVo;
import vo.ScreenBoardVo;

public class CommunityScreenTest extends WebTest {

	/**
	 * Adds one community post with password "1". A successful write always redirects to page 1 of
	 * the board.
	 */
	void insert(String subject, MockMultipartFile f) throws Exception {
		mvc.perform(multipart("/community_content3_insert.do").file(f).param("cm_name", "관객").param("cm_subject", subject)
				.param("cm_content", "재밌어요").param("cm_pwd", "1")).andExpect(redirectedUrl("community_content3.do?page=1"));
	}

	@Test
	public void communityPages() throws Exception {
		mvc.perform(get("/community.do")).andExpect(forwardedUrl("content/community/cgb_community_main.jsp"));
		// Content pages 1, 2, 4 and 5 map to JSPs of the same number. Page 3 is the paged board
		// and is tested below.
		for (int i : new int[] { 1, 2, 4, 5 }) {
			mvc.perform(get("/community_content" + i + ".do")).andExpect(forwardedUrl("content/community/cgb_community_content" + i + ".jsp"));
		}
	}

	@Test
	public void communityBoardPagesFivePosts() throws Exception {
		// An empty part with an empty file name counts as a post with no upload. Six posts
		// guarantee that a second page exists.
		for (int i = 0; i < 6; i++) insert("목록 글", new MockMultipartFile("f", "", "application/octet-stream", new byte[0]));
		// Page 2 must link back to page 1 and show from one to five posts.
		List<CommunityVo> list = attribute(mvc.perform(get("/community_content3.do").param("page", "2"))
				.andExpect(forwardedUrl("content/community/cgb_community_content3.jsp"))
				.andExpect(model().attribute("pageHtml", org.hamcrest.CoreMatchers.containsString("<a href='community_content3.do?page=1'>1</a>"))), "cm_list");
		assertFalse(list.isEmpty());
		assertTrue(list.size() <= 5);
	}

	@Test
	public void communityWriteStoresPostWithOrWithoutFile() throws Exception {
		insert("파일 있는 글", new MockMultipartFile("f", "cm.txt", "text/plain", "후기".getBytes("UTF-8")));
		// BeanPropertyRowMapper fills CommunityVo by matching column names to property names. The
		// newest post is the row with the largest cm_idx.
		CommunityVo vo = db.queryForObject("select * from community where cm_idx = (select max(cm_idx) from community)",
				new org.springframework.jdbc.core.BeanPropertyRowMapper<>(CommunityVo.class));
		assertEquals("파일 있는 글", vo.getCm_subject());
		// A new top-level post is the root of its own thread, so its ref equals its own index.
		assertEquals(vo.getCm_idx(), vo.getCm_ref());
		File saved = upload(vo.getCm_filename());
		// The stored name must end with the uploaded name. Because of the short-circuit &&, the
		// file is deleted only when that check passes.
		assertTrue(vo.getCm_filename().endsWith("cm.txt") && saved.delete());
		insert("파일 없는 글", new MockMultipartFile("f", "", "application/octet-stream", new byte[0]));
		// A post with no upload stores the marker "no_file" as its file name.
		assertEquals("no_file", db.queryForObject("select cm_filename from community where cm_idx = (select max(cm_idx) from community)", String.class));
	}

	@Test
	public void screenAndTeamPages() throws Exception {
		mvc.perform(get("/screen.do")).andExpect(forwardedUrl("content/screen/cgb_screen_main.jsp"));
		mvc.perform(get("/screen_theater.do")).andExpect(forwardedUrl("content/screen/screen_theater.jsp"));
		// Unlike the other pages, the team page forwards to a path with a leading slash.
		mvc.perform(get("/team_info.do")).andExpect(forwardedUrl("/content/team_info/cgb_team_info_main.jsp"));
	}

	@Test
	public void screenBoardPagesLinkToItsOwnList() throws Exception {
		// Page 1 shows five posts and page 2 shows one. So the screen board is expected to hold
		// exactly six rows, and page 1 must link to page 2.
		List<ScreenBoardVo> list = attribute(mvc.perform(get("/screenlist.do"))
				.andExpect(forwardedUrl("content/screen/screen_BoardList.jsp"))
				.andExpect(model().attribute("pageHtml", org.hamcrest.CoreMatchers.containsString("<a href='screenlist.do?page=2'>2</a>"))), "list");
		assertEquals(5, list.size());
		list = attribute(mvc.perform(get("/screenlist.do").param("page", "2")), "list");
		assertEquals(1, list.size());
	}
}
