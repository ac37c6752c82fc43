/*
 * Serves the movie reservation pages: a paged movie list, a paged board with comments, movie
 * details, and the steps that lead to booking seats. Every handler reads the injected request,
 * works through ReserveDao, and returns a JSP view, a redirect, or a short single-quoted JSON-like
 * string rendered by reserve_res.jsp. Steps share state through the HTTP session: "loca" and its
 * names loca1 to loca3 hold the chosen branch, "vo_login" and "login_id" hold the logged-in
 * member, and "idx" and "vo_movie" hold the chosen movie. Booking expects a branch, a login and a
 * movie in the session before choiceTick.do, getTickList.do and reserve_ticket.do are called.
 */
package action;

import dao.ReserveDao;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import vo.MemberVo;
import vo.ReserveBoardCommantVo;
import vo.ReserveBoardVo;
import vo.ReserveTicketVo;
import vo.ReserveVo;

@Controller
public class ReserveAction {
	
	/**
	 * Has no annotation, so it is set only through setDao, and every handler calls it.
	 */
	ReserveDao dao;
	public void setDao(ReserveDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Spring injects a proxy here that resolves to the current thread's request, so one controller
	 * instance can serve concurrent requests.
	 */
	@Autowired HttpServletRequest request;
	
	// 지역-권역-지점 번호 (예: 1-2-3)
	static final String LOCA = "[1-6]-[1-4]-[1-5]";
	
	@RequestMapping(value="/reserve.do")
	public ModelAndView reserve() {
			
		// Every visit clears the branch choice, so the session keeps a branch only when this
		// request passes a valid loca.
		HttpSession session = request.getSession();
		session.removeAttribute("loca");
		session.removeAttribute("loca1");
		session.removeAttribute("loca2");
		session.removeAttribute("loca3");
		

		Calendar cal = Calendar.getInstance();
		int h = cal.get(cal.HOUR_OF_DAY);
		int m = cal.get(cal.MINUTE);
		int s = cal.get(cal.SECOND);
		String ip = request.getRemoteAddr();
		
		String str = h+":"+m+":"+s+"/"+ip+" 접속됨";
		System.out.println(str);
		dao.visitor(str);
		
		// String.matches needs the whole value to match, so loca is exactly five characters with
		// digits at 0, 2 and 4. These digits stay inside the three name arrays, e.g. "2-3-4" gives
		// 경기도, 남부권, 4호점.
		if(request.getParameter("loca")!=null && request.getParameter("loca").matches(LOCA)) {

			String loca = request.getParameter("loca");
			session.setAttribute("loca", loca);
			// Sets the timeout of the whole session to one hour, not just of these attributes.
			session.setMaxInactiveInterval(60*60);
			String lo1[] = {"서울시","경기도","충청도","전라도","경상도","강원도"};
			String lo2[] = {"동부권","서부권","남부권","북부권"};
			String lo3[] = {"1호점","2호점","3호점","4호점","5호점"};
			// loca 문자열의 0, 2, 4번째 자리 숫자로 지역, 권역, 지점 이름을 구함
			String loca1 = lo1[Integer.parseInt(loca.substring(0,1))-1]+" ";
			String loca2 = lo2[Integer.parseInt(loca.substring(2,3))-1]+" ";
			String loca3 = lo3[Integer.parseInt(loca.substring(4,5))-1]+" ";
			session.setAttribute("loca1", loca1);
			session.setAttribute("loca2", loca2);
			session.setAttribute("loca3", loca3);
		}
		
		// Eight movies per page, with page links in blocks of ten; r_pageTotal is the number of
		// the block that holds r_page.
		int pageContent = 8;
		int contentTotal = 1; // 전체 영화목록 수
		int r_page = 1; // 클릭한 페이지 번호
		int r_pageTotal = 1; // 현재 번호가 속한 페이지
		int pageMax = 1;
		int pageTotal = 1;
		int next = 0;
		int r_pageFirst = 0;
		int r_pageLast = 0;
		
		// A missing or empty value keeps the default of 1; any other non-numeric value throws
		// NumberFormatException.
		if(request.getParameter("r_page")!=null) {
			if(!request.getParameter("r_page").equals("")) {
				r_page = Integer.parseInt(request.getParameter("r_page"));
			}
		}
		if(request.getParameter("r_pageTotal")!=null) {
			if(!request.getParameter("r_pageTotal").equals("")) {
				r_pageTotal = Integer.parseInt(request.getParameter("r_pageTotal"));
			}
		}
		// Unlike the two checks above, this one has no empty-string check, so next= with no value
		// throws when parsed.
		if(request.getParameter("next")!=null) {
			next = Integer.parseInt(request.getParameter("next"));
		}
		
		contentTotal = dao.getCountMovie();
		// Rounds up, e.g. 17 movies give 17/8+1 = 3 pages; zero movies give 0 pages.
		if(contentTotal%pageContent==0) {
			pageMax = contentTotal/pageContent;
		}else{
			pageMax = contentTotal/pageContent+1;
		}// 전체 페이지 수
		
		// Number of ten-page blocks, e.g. 23 pages give 3 blocks.
		if(pageMax%10==0) {
			pageTotal = pageMax/10;
		}else{
			pageTotal = pageMax/10+1;
		}
		
		// next=1 moves back one block and lands on its first page, e.g. block 3 goes to block 2,
		// page 11. next=2 moves forward the same way, and on the last block it jumps to the last
		// page.
		if(next==1) {
			if(r_pageTotal>1) {
				r_pageTotal--;
				r_page = (r_pageTotal-1)*10+1;
			}
		}else if(next==2) {
			if(r_pageTotal<pageTotal) {
				r_pageTotal++;
				r_page = (r_pageTotal-1)*10+1;
			}else if(r_pageTotal == pageTotal){
				r_page = pageMax;
			}
		}
		
		// Bounds of the current block, e.g. 23 pages and block 3: first 21, 23-21 = 2 is below 10,
		// so last is 23. The else branch always works out to pageMax.
		r_pageFirst = (r_pageTotal-1)*10+1;
		if(pageMax-r_pageFirst >= 10) {
			r_pageLast = r_pageFirst+9;
		}else {
			r_pageLast = pageMax-r_pageFirst+r_pageFirst;
		}
		
		// ex)page=1 start=1,end=8 , page=2 start=9,end=16
		Map map = new HashMap();		
		// Inclusive 1-based row range handed to getListMovie, e.g. page 3 gives rows 17 to 24.
		int start = (r_page-1)*pageContent+1;
		int end = (start+pageContent)-1;
		map.put("start", start);
		map.put("end", end);
		
		List<ReserveVo> list = dao.getListMovie(map);
		
		ModelAndView mv = new ModelAndView("content/reserve/reserve_main.jsp");
		mv.addObject("r_page",r_page);
		mv.addObject("r_pageTotal",r_pageTotal);
		mv.addObject("r_pageFirst",r_pageFirst);
		mv.addObject("r_pageLast",r_pageLast);
		mv.addObject("list_r_movie",list);
		return mv;
	}
	
	//---------------------------------------------------------------------
	
	@RequestMapping(value="/reserve_loca.do")
	public ModelAndView reserve_loca() {
		ModelAndView mv = new ModelAndView("content/reserve/reserve_loca.jsp");
		return mv;
	}

	//---------------------------------------------------------------------

	@RequestMapping(value="/reserve_board.do")
	public ModelAndView reserve_board() {
		// Same paging scheme as reserve(), with thirty posts per page and two extra jumps.
		int pageContent = 30;
		int contentTotal = 1; // 전체 게시글 수
		int b_page = 1; // 클릭한 페이지 번호
		int b_pageTotal = 1; // 현재 번호가 속한 페이지
		int pageMax = 1;
		int pageTotal = 1;
		int next = 0;
		int b_pageFirst = 0;
		int b_pageLast = 0;
		
		if(request.getParameter("b_page")!=null) {
			if(!request.getParameter("b_page").equals("")) {
				b_page = Integer.parseInt(request.getParameter("b_page"));
			}
		}
		if(request.getParameter("b_pageTotal")!=null) {
			if(!request.getParameter("b_pageTotal").equals("")) {
				b_pageTotal = Integer.parseInt(request.getParameter("b_pageTotal"));
			}
		}
		if(request.getParameter("next")!=null) {
			next = Integer.parseInt(request.getParameter("next"));
		}

		// e.g. 95 posts give 95/30+1 = 4 pages and one block.
		contentTotal = dao.getCountBoard();
		if(contentTotal%pageContent==0) {
			pageMax = contentTotal/pageContent;
		}else{
			pageMax = contentTotal/pageContent+1;
		}
		if(pageMax%10==0) {
			pageTotal = pageMax/10;
		}else{
			pageTotal = pageMax/10+1;
		}
		if(next==1) {
			if(b_pageTotal>1) {
				b_pageTotal--;
				b_page = (b_pageTotal-1)*10+1;
			}
		}else if(next==2) {
			if(b_pageTotal<pageTotal) {
				b_pageTotal++;
				b_page = (b_pageTotal-1)*10+1;
			}else if(b_pageTotal == pageTotal){
				b_page = pageMax;
			}
		}else if(next==3) {
			b_page = 1;
			b_pageTotal = 1;
		}else if(next==4) {
			b_page = pageMax;
			b_pageTotal = pageTotal;
		}
		b_pageFirst = (b_pageTotal-1)*10+1;
		if(pageMax-b_pageFirst >= 10) {
			b_pageLast = b_pageFirst+9;
		}else {
			b_pageLast = pageMax-b_pageFirst+b_pageFirst;
		}
		
		Map map = new HashMap();		
		// e.g. page 2 reads rows 31 to 60.
		int start = (b_page-1)*pageContent+1;
		int end = (start+pageContent)-1;
		map.put("start", start);
		map.put("end", end);
		
		List<ReserveBoardVo> list = dao.getListBoard(map);
		
		ModelAndView mv = new ModelAndView("content/reserve/reserve_board.jsp");
		mv.addObject("b_page",b_page);
		mv.addObject("b_pageTotal",b_pageTotal);
		mv.addObject("b_pageFirst",b_pageFirst);
		mv.addObject("b_pageLast",b_pageLast);
		mv.addObject("list_r_board",list);
		return mv;
	}


	@RequestMapping(value="/reserve_board_view.do")
	public ModelAndView reserve_board_view() {
		// idx is required; a missing value makes parseInt throw.
		int idx = Integer.parseInt(request.getParameter("idx"));
		ReserveBoardVo vo = dao.getIdxBoard(idx);
		List<ReserveBoardCommantVo> list_commant = dao.getListBoardCommant(idx);		// 댓글 목록 받아옴
		ModelAndView mv = new ModelAndView("content/reserve/reserve_board_view.jsp");
		mv.addObject("vo",vo);
		mv.addObject("list_commant",list_commant);
		return mv;
	}
	
	
	@RequestMapping(value="/reserve_board_write_form.do")
	public ModelAndView reserve_board_write_form() {
		HttpSession session = request.getSession();
		ReserveBoardVo vo_board = null;
		// With idx the form opens as an edit of that post, filled in from the stored row; without
		// it the form is empty.
		if(request.getParameter("idx")!=null) {
			int idx = Integer.parseInt(request.getParameter("idx"));
			vo_board = dao.getIdxBoard(idx);	// 수정 버튼을 눌러 글을 지우고 다시 쓸때 필요
		}
		ModelAndView mv = new ModelAndView("content/reserve/reserve_board_write.jsp");
		if(vo_board!=null) {
			mv.addObject("vo_board",vo_board);
		}
		return mv;
	}


	@RequestMapping(value="/reserve_board_write.do")
	public ModelAndView reserve_board_write() {
		HttpSession session = request.getSession();
		
		String subject = request.getParameter("subject");
		String content = request.getParameter("content");
		MemberVo vo_login = (MemberVo)session.getAttribute("vo_login");
		// Without a logged-in member nothing is saved and the user goes back to the board.
		if(vo_login==null) return new ModelAndView("redirect:reserve_board.do");	// 로그인 안됐거나 세션이 끝남
		String id = vo_login.getId();
		String name = vo_login.getName();
		
		// Author id and name come from the session member, not from request parameters.
		ReserveBoardVo vo_board = new ReserveBoardVo(id,name,subject,content);
		int count = 0;	// insert, update 성공 실패 판별값
		
		int idx = 1;
		// No idx means a new post; with idx the same values update that post instead.
		if(request.getParameter("idx")==null) {
			count = dao.insertBoard(vo_board);
		}else {
			idx = Integer.parseInt(request.getParameter("idx"));
			vo_board.setIdx(idx);
			count = dao.updateBoard(vo_board);
		}
		
		// Redirects to the board's first page whatever insert or update returned.
		ModelAndView mv = new ModelAndView("redirect:reserve_board.do");
		
		return mv;
	}


	@RequestMapping(value="/reserve_board_delete.do")
	public ModelAndView reserve_board_delete() {
		HttpSession session = request.getSession();
		int idx = Integer.parseInt(request.getParameter("idx"));
		// login_id is set by reserve_dialog_login.do, and this check depends on it.
		String id = (String)session.getAttribute("login_id");
		ReserveBoardVo vo_board = dao.getIdxBoard(idx);
		// 삭제 누른사람과 글쓴사람이 같거나 또는 test, admin이면 삭제
		if(id != null && (id.equals(vo_board.getId()) || id.equals("test") || id.equals("admin"))) {
			dao.deleteBoardIdx(idx);
		}
		ModelAndView mv = new ModelAndView("redirect:reserve_board.do");
		return mv;
	}


	@RequestMapping(value="/reserve_board_commant.do")
	public ModelAndView reserve_board_commant() {
		HttpSession session = request.getSession();
		String commant = request.getParameter("commant");
		// idx here is the board post the comment belongs to.
		int idx = Integer.parseInt(request.getParameter("idx"));
		String id = (String)session.getAttribute("login_id");
		
		ReserveBoardCommantVo vo_commant = new ReserveBoardCommantVo(idx,id,commant);
		// With no login the comment is not saved, but the redirect below still happens.
		if(id != null) dao.insertBoardCommant(vo_commant);	// 로그인한 사람의 댓글만 저장
		
		// Paging values travel back as query parameters of the redirect, so the view page can link
		// back to the same board page.
		int b_page = 1;
		int b_pageTotal = 1;
		
		if(request.getParameter("b_page")!=null) {
			b_page = Integer.parseInt(request.getParameter("b_page"));
		}
		if(request.getParameter("b_pageTotal")!=null) {
			b_pageTotal = Integer.parseInt(request.getParameter("b_pageTotal"));
		}
		
		ModelAndView mv = new ModelAndView("redirect:reserve_board_view.do");
		mv.addObject("idx",idx);
		mv.addObject("b_page",b_page);
		mv.addObject("b_pageTotal",b_pageTotal);
		
		return mv;
	}


	@RequestMapping(value="/reserve_board_commant_delete.do")
	public ModelAndView reserve_board_commant_delete() {
		HttpSession session = request.getSession();
		int idx = Integer.parseInt(request.getParameter("idx"));
		
		// idx names the comment; the DAO receives the login id along with it, which may be null.
		dao.deleteCommantIdx(idx, (String)session.getAttribute("login_id"));
		// idx is reused for the parent post so the redirect reopens that post.
		idx = Integer.parseInt(request.getParameter("idxBoard"));
		
		ModelAndView mv = new ModelAndView("redirect:reserve_board_view.do");
		mv.addObject("idx",idx);
		return mv;
	}

	//---------------------------------------------------------------------

	@RequestMapping(value="/reserve_info.do")
	public ModelAndView reserve_info(Integer idx) {
		// Spring binds idx from the request parameter of the same name, and it is null when
		// absent.
		ReserveVo vo = dao.getIdxMovie(idx);
		ModelAndView mv = new ModelAndView("content/reserve/reserve_info.jsp");
		mv.addObject("vo_reserve",vo);
		mv.addObject("idx",idx);
		// Tells the view which tab to show.
		mv.addObject("r_tab","2-info");
		return mv;
	}

	//---------------------------------------------------------------------
	
	@RequestMapping(value="/reserve_hits.do")
	public ModelAndView reserve_hits() {
		
		int idx = Integer.parseInt(request.getParameter("idx"));
		
		int count = dao.updateHits(idx);
		String res = "[{'res':'n'}]";
		
		// Answers 'y' only when exactly one row was updated.
		if(count==1) {
			res = "[{'res':'y'}]";	// 클릭시 hits가 업데이트가 되었나 안되었나 확인
		}
		
		ModelAndView mv = new ModelAndView("content/reserve/subContent/reserve_res.jsp");
		mv.addObject("res",res);
		
		return mv;
	}
	
	//---------------------------------------------------------------------
			
	@RequestMapping(value="/reserve_dialog_login.do")	// 예매 하기전 login창에서 로그인 눌렀을때
	public ModelAndView reserve_dialog_login(String id, String pwd) {
		HttpSession session = request.getSession();
		// The response code is 'n' for unknown id or wrong password, 'y' for success, and 'yy' for
		// success when a branch is already chosen.
		MemberVo vo1 = dao.getLoginId(id);
		String res = "[{'res':'n'}]";	// 로그인 실패시
		if(vo1!=null) {
			if(vo1.getPass().equals(pwd)) {
				res = "[{'res':'y'}]";	// id와 pwd가 일치할때
				// Both keys are set because other handlers read either the member object or only
				// its id.
				session.setAttribute("vo_login", vo1);
				session.setAttribute("login_id", vo1.getId());
				session.setMaxInactiveInterval(60*60);
				if(session.getAttribute("loca")!=null) {	// 로그인 되었고 지역이 이미 선택된 상태일때
					res = "[{'res':'yy'}]";
				}
			}
		}
		
		ModelAndView mv = new ModelAndView("content/reserve/subContent/reserve_res.jsp");
		mv.addObject("res",res);
		
		return mv;
	}
	
	@RequestMapping(value="/reserve_dialog_login_state.do")	// 로그인 되어있는 상태 판별
	public ModelAndView reserve_dialog_login_state(Integer idx) {
		HttpSession session = request.getSession();
		// When a movie number is given, it and its row are kept in the session for the booking
		// steps; the session timeout becomes thirty minutes.
		if(idx!=null) {
			session.setAttribute("idx", idx);	// idx는 선택한 영화 번호
			ReserveVo vo1 = dao.getIdxMovie(idx);
			session.setAttribute("vo_movie",vo1);
			session.setMaxInactiveInterval(60*30);
		}
		String res = "[{'res':'n'}]";	// 로그인 안한 상태일때
		if(session.getAttribute("vo_login")!=null) {
			MemberVo vo_login = (MemberVo)session.getAttribute("vo_login");
			// The response also carries the logged-in id, e.g. "[{'res':'y'},{'login':'abc'}]".
			res = "[{'res':'y'},{'login':'"+vo_login.getId()+"'}]";	// 로그인 된 상태일때
			if(session.getAttribute("loca")!=null) {	// 로그인은 되있고 지역이 이미 선택된 상태일때
				res = "[{'res':'yy'},{'login':'"+vo_login.getId()+"'}]";
			}
		}
		
		ModelAndView mv = new ModelAndView("content/reserve/subContent/reserve_res.jsp");
		mv.addObject("res",res);
		return mv;
	}

	//---------------------------------------------------------------------

	@RequestMapping(value="/reserve_dialog_loca.do")
	public ModelAndView reserve_dialog_loca(String loca) {
		HttpSession session = request.getSession();
		String res = "[{'res':'n'}]";	// 지역정보 없는상태
		// Uses the same pattern as reserve(), but stores only the code; choiceTick.do derives the
		// names later.
		if(loca!=null && loca.matches(LOCA)) {
			session.setAttribute("loca", loca);
			session.setMaxInactiveInterval(60*30);
			res = "[{'res':'y'}]";		// 지역정보 클릭한상태
		}
		
		ModelAndView mv = new ModelAndView("content/reserve/subContent/reserve_res.jsp");
		mv.addObject("res",res);
		
		return mv;
	}

	//---------------------------------------------------------------------

	@RequestMapping(value="/choiceTick.do")
	public ModelAndView choiceTick() {
		
		HttpSession session = request.getSession();
		String loca = (String)session.getAttribute("loca");
		// Without a branch the user goes to the branch page, and go names this handler as the
		// place to return to.
		if(loca==null) return new ModelAndView("redirect:reserve_loca.do?go=choiceTick.do");	// 지역을 먼저 고름
		String lo1[] = {"서울시","경기도","충청도","전라도","경상도","강원도"};
		String lo2[] = {"동부권","서부권","남부권","북부권"};
		String lo3[] = {"1호점","2호점","3호점","4호점","5호점"};
		// loca 문자열의 0, 2, 4번째 자리 숫자로 지역, 권역, 지점 이름을 구함
		String loca1 = lo1[Integer.parseInt(loca.substring(0,1))-1]+" ";
		String loca2 = lo2[Integer.parseInt(loca.substring(2,3))-1]+" ";
		String loca3 = lo3[Integer.parseInt(loca.substring(4,5))-1]+" ";
		session.setAttribute("loca1", loca1);
		session.setAttribute("loca2", loca2);
		session.setAttribute("loca3", loca3);
		
		ModelAndView mv = new ModelAndView("content/reserve/reserve_choiceTick.jsp");
		return mv;
	}

	//---------------------------------------------------------------------
	
	@RequestMapping(value="/getTickList.do")
	public ModelAndView getTickList(Integer m, Integer d) {
		HttpSession session = request.getSession();
		// Falls back to movie 1 when no movie was chosen in the session.
		int idxmovie = 1;
		if(session.getAttribute("vo_movie")!=null) {
			ReserveVo vo_movie = (ReserveVo)session.getAttribute("vo_movie");
			idxmovie = vo_movie.getIdx();
		}
		String loca = (String)session.getAttribute("loca");
		
		Map map = new HashMap();
		map.put("idxmovie", idxmovie);
		map.put("loca", loca);
		map.put("mm", m);
		map.put("dd", d);
		
		List<ReserveTicketVo> list = dao.getTicketList(map);
		String res = "[{'res':'n'}]";
		// An empty result keeps the 'n' answer.
		if(list.size()==0) {
		}else {
			// 예매된 좌석 번호들을 응답 문자열로 만듦
			StringBuffer sb = new StringBuffer();
			// A header with the count comes first, then one entry per booked seat, e.g. seats 3
			// and 7 give "[{'res':'y','size':'2'},{'res':'3'},{'res':'7'}]".
			String str = String.format("[{'res':'y','size':'%d'},", list.size());
			sb.append(str);
			for (int i = 0; i < list.size(); i++) {
				// Only the last entry closes the array; the others end with a comma.
				if(list.size()-1==i) {
					str = String.format("{'res':'%d'}]", list.get(i).getSitno());
					sb.append(str);
				}else {
					str = String.format("{'res':'%d'},", list.get(i).getSitno());
					sb.append(str);
				}
			}
			res = sb.toString();
		}
		ModelAndView mv = new ModelAndView("content/reserve/subContent/reserve_res.jsp");
		mv.addObject("res",res);
		
		return mv;
	}
	
	//---------------------------------------------------------------------

	@RequestMapping(value="/reserve_ticket.do")
	public ModelAndView reserve_ticket() {
		HttpSession session = request.getSession();
		// Each checked box carries one seat number; none checked sends the user back to seat
		// selection.
		String check[] = request.getParameterValues("check");
		if(check==null) return new ModelAndView("redirect:choiceTick.do");	// 고른 좌석이 없음
		int sitno[] = new int[check.length];
		for(int i=0;i<check.length;i++) {
			sitno[i] = Integer.parseInt(check[i]);
		}
		
		// Assumes vo_login and vo_movie are in the session; without them these lines throw
		// NullPointerException.
		MemberVo vo_mem = (MemberVo)session.getAttribute("vo_login");
		int idxid = vo_mem.getMem_idx();
		
		ReserveVo vo_reser = (ReserveVo)session.getAttribute("vo_movie");
		int idxmovie = vo_reser.getIdx();
		
		String loca = (String)session.getAttribute("loca");
		
		int mm = Integer.parseInt(request.getParameter("mm"));
		int dd = Integer.parseInt(request.getParameter("dd"));
		
		// One ticket template holding movie, date, member and branch; insertTicket receives it
		// together with every chosen seat number.
		ReserveTicketVo vo_tick = new ReserveTicketVo(idxmovie,mm,dd,idxid,0,loca);

		dao.insertTicket(sitno,vo_tick);
		
		// Reloads the member from the DAO after the insert, so the session holds the member as now
		// stored.
		vo_mem = dao.getLoginId(vo_mem.getId());
		session.setAttribute("vo_login", vo_mem);
		// reserve.do clears the branch choice, so a next booking starts by choosing a branch
		// again.
		ModelAndView mv = new ModelAndView("redirect:reserve.do");
		
		return mv;
	}
	
	//---------------------------------------------------------------------
	
	@RequestMapping(value="/reserve_query.do")
	public ModelAndView reserve_query() {
		HttpSession session = request.getSession();
		// "admin".equals also handles a missing login without throwing; everyone else is sent back
		// to the board.
		if(!"admin".equals(session.getAttribute("login_id"))) return new ModelAndView("redirect:reserve_board.do");
		
		// admin만 테스트용 게시글을 무작위로 최대 10000건 생성
		Random ran = new Random();
		String name[] = {"한서윤","박도현","정민호","오세진","윤태경","서하람","배지훈","조은솔"
				,"주원","강호동","보아","수연","김종민","이수근","장동건","아이유","티파니","유리","써니","수지","주연","나나","유이"};
		String subject[] = {"설마가 현실로 겨울왕국 애니최초 천만돌파"
							,"中서 난리난 별그대 CCTV 시사프로까지 등장"
							,"김수현 나문희에게 사투리 배워 최고의 카메오"
							,"무도가 하면 다르다! SNS는 이렇게 하는 것!"
							,"유재석,강호동 꿈틀...예능가에 무슨 일이?"
							,"美빌보드, 소녀시대 뮤비에 세계 최고의 걸그룹"
							,"1박 진화하는 복불복...채혈,소변검사까지"
							,"돌아온 SNL 코리아 통했다...역대 최고시청률"
							,"김한길,안철수 제3지대 신당 합의"
							,"GTA 삼일절 송가연, 11자 복근만 예술?...볼륨감도 빠지지 않아!"
							,"정민호는 내일부터 삼성에 다니게 됩니다. 짱짱"};
		String content[] = {"전 부인을 다시 사랑하게 된 남자. 최진혁이 송지효에게 백허그를 하며 자신의 마음을 고백했다.1일 저녁 8시40분 방송된 tvN 금토드라마 응급남녀 11화에서는 다시 사랑을 시작한 최진혁의 애절함과 심장을 뛰게 하는 송지효-최진혁의 로맨스가 그려졌다. 쇄골골절로 운전이 힘든 진희를 위해 창민은 진희의 집까지 데려다 주었다. 마침 집 앞에서 진애(전수진)-광수(박두식) 부부와 마주친 창민은 진애 부부의 등쌀에 못이겨 집까지 들어가게 됐다.창민과 진희의 옛 추억 이야기에 분위기는 화기애애하게 무르익어갔지만, 즐거운 시간도 잠시, 갑자기 찾아든 진희모(이미영)의 급습으로 진희와 창민은 혼비백산했다."
								,"중국에서도 별에서 온 그대의 영향력이 대단한 것으로 알려졌다. 3월 현재 중국에서는 인터넷 방송 보기 사이트로만 SBS 수목드라마 별에서 온 그대(박지은 극본, 장태유 연출, 이하 별그대)를 볼 수 있음에도 불구하고 별그대의 인기가 상상을 초월하며 뜨거운 반응을 얻고 있다. 중국의 CCTV 한 시사 프로그램에서 중국 내 별그대 열풍을 도교수 별에서 왔나?라는 타이틀로 9분 정도로 다루며 별그대 열풍을 실감케 했다."
								,"정부가 올해부터 각각 7천억여 원을 투자해 달탐사와 차세대 중형 위성 개발을 추진한다. 대형 우주기업 육성을 위한 우주기술 전문기업 지정제를 도입하고 우주기술 진흥협회도 설립한다. 위성을 활용한 재난 방지, 정밀 위치 추적, 농업 관측 기술도 올해 본격적으로 개발한다. 달궤도선,착륙선 2020년 개발...중형위성도 투자 2일 업계와 관계 당국에 따르면 미래창조과학부는 올해부터 2020년까지 총 7천357억원을 투자해 한국형 발사체를 활용한 달 궤도선,착륙선 독자 개발, 발사에 착수한다."
								,"드라마 촬영장에서 걸그룹 시크릿 멤버 전효성의 대본앓이 모습이 포착돼 눈길을 끈다. 2일 공개된 OCN 드라마 처용 촬영장 스틸컷에서 전효성은 두터운 롱 패딩 점퍼를 입은 채 촬영 대기중인 모습으로 손에 대본을 꼭 쥐고 연습하고 읽고를 반복 중이다. 실제 촬영장에서 찍힌 대부분의 스틸컷에서 전효성은 한결 같은 모습을 보여 놀라움을 자아내고 있다고. 처용 제작진은 전효성의 열정과 노력은 타의 추종을 불허한다. 아무리 짧은 씬이라도 촬영장 한 구석에서 철저히 준비하는 모습으로 늘 감동시킨다며 감정연기는 선배 연기자 못지않게 훌륭하다고 침이 마르게 칭찬했다고 전했다."
								,"전화통화에서 우크라이나 사태 긴장완화 요청 푸틴 우크라이나내 러시아 이익 보호할 권리있다 반박 (워싱턴 AP=연합뉴스) 버락 오바마 미국 대통령은 1일(현지시간) 블라디미르 푸틴 러시아 대통령에게 크림반도에서 군 병력을 철수시켜 고조되고 있는 우크라이나 긴장사태를 완화할 것을 촉구했다. 백악관은 성명을 통해 오바마 대통령이 푸틴 대통령과 가진 90분간의 전화 통화에서 우크라이나 주권과 영토보전을 러시아가 명백하게 위반한 데 대해 깊은 우려를 표시하고 개입중단을 촉구했다고 밝혔다. 오바마 대통령은 우크라이나 주권과 영토보전에 대한 러시아의 계속된 위반은 국제사회내 러시아의 지위에 부정적 영향을 미칠 것이라고 지적했다. 그러나 푸틴 대통령은 오바마 대통령에게 우크라이나에 살고 있는 러시아인들의 생명과 안전에 실질적인 위협이 존재한다면서 러시아는 우크라이나내 자국 이익을 보호할 권리가 있다고 강조했다."
	};
		
		int count = 0;
		ReserveBoardVo vo1 = null;
		
		// Writes up to 10000 posts, picking from the name array for both id and name. The loop
		// stops at the first insert that returns 0.
		for(int i=0;i<10000;i++) {
			vo1 = new ReserveBoardVo(name[ran.nextInt(name.length)]
					,name[ran.nextInt(name.length)]
					,subject[ran.nextInt(subject.length)]
					,content[ran.nextInt(content.length)]);
			count = dao.makeReserveBoardQuery(vo1);
			// Logs progress at 0, 1000, 2000 and so on.
			if(i%1000==0) {
				System.out.println(i+"번째 쿼리 적용중...");
			}
			if(count==0) {
				break;
			}
		}
		
		ModelAndView mv = new ModelAndView("redirect:reserve_board.do");
		
		return mv;
	}
}
