/*
 * Serves the main page and the member account flow. A single handler is steered by the join
 * request parameter: it renders the landing page and the agreement and sign-up forms, and it
 * registers, logs in, updates, deletes and logs out members, attaching movie ranking and review
 * lists unless login returns early. Other handlers look up a forgotten id or password, report
 * whether an id is taken, list or cancel a member's reservations, and open the profile-edit and
 * admin views. Login stores the member under the session keys vo_login and login_id. The update,
 * goodbye and reservation handlers read those keys back, so they depend on an earlier login.
 */
package action;

import dao.MemberDao;
import dao.ReserveDao;

import java.util.ArrayList;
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
import vo.ReserveTicketVo;
import vo.ReserveVo;

@Controller
public class CgbMainAction {
	
	/**
	 * Both DAOs arrive only through the setters below, not by autowiring, and every handler
	 * dereferences them, so they must be injected before the first request.
	 */
	MemberDao dao;
	ReserveDao reserve_dao;
	
	public void setDao(MemberDao dao) {
		this.dao = dao;
	}
	
	public void setReserve_dao(ReserveDao reserve_dao) {
		this.reserve_dao = reserve_dao;
	}


	/**
	 * Spring injects a proxy that resolves to the current thread's request, so this single field
	 * serves concurrent calls on the singleton controller.
	 */
	@Autowired
	HttpServletRequest request; 

	@RequestMapping("/cgb_main.do")
	public ModelAndView cgb_main(){
		String join = null;
		List<Integer> yearList = new ArrayList<Integer>();
		
		// The movie count becomes the end bound of both queries, so the rank and review lists
		// cover rows 1 through the count, not one page.
		int m_rank_count = reserve_dao.getCountMovie();
		//URI 받아오기
		String uri = request.getParameter("t_uri");
		
		Map map = new HashMap<>();
	    map.put("start", 1);
	    map.put("end", m_rank_count);
		List<ReserveVo> vo_rate_rank=reserve_dao.getListMovie(map);
		
		Map map_re = new HashMap<>();
	    map_re.put("start", 1);
	    map_re.put("end", m_rank_count);
		List<ReserveVo> vo_re = reserve_dao.getListMovieReview(map_re);
		List<String> m_content = new ArrayList<>();
		for (int i =0; i < vo_rate_rank.size(); i++) {
			String content = vo_rate_rank.get(i).getContent();
			// Math.min keeps short texts whole: a 40-character content stays 40 characters, while
			// a 200-character one is cut to its first 70.
			m_content.add(content.substring(0, Math.min(70, content.length())));
		}
		List<String> m_avi = new ArrayList<>();
		for (int i =0; i < vo_rate_rank.size(); i++) {
			// Drops the first 33 characters of each stored embed string and strips the closing
			// iframe tag. A value shorter than 33 characters throws
			// StringIndexOutOfBoundsException.
			m_avi.add(vo_rate_rank.get(i).getAvi_url().substring(33).replace("></iframe>", ""));
		}
		
		Random rd = new Random();
		// Random.nextInt(0) throws IllegalArgumentException, so an empty list falls back to index
		// 0 instead.
		int avi_idx = vo_rate_rank.isEmpty() ? 0 : rd.nextInt(vo_rate_rank.size());
		
		// A missing join shows the main page. A value matching no branch below leaves join null,
		// and the view becomes cgb_main.jsp?join=null.
		if(request.getParameter("join")==null){
			join="main";
		} else if(request.getParameter("join").equals("agree")){
			join="agree";
		} else if(request.getParameter("join").equals("join")){
			join="join";
			// Builds 115 birth-year options, from 2014 down to 1900, newest first.
			for(int i=2014; i>=1900; i--) yearList.add(i);
			request.setAttribute("yearList", yearList); 
		} else if(request.getParameter("join").equals("welcome")) {
			String id = request.getParameter("id");
			String pass = request.getParameter("pass"); 
			String name = request.getParameter("name");
			String email1 = request.getParameter("email1");
			String email2 = request.getParameter("email2");
			String sent = request.getParameter("sent");
			// parseInt throws NumberFormatException on a missing or non-numeric phone or birth
			// field, which aborts the request before anything is inserted.
			int ph1 = Integer.parseInt(request.getParameter("ph1")); 
			int ph2 = Integer.parseInt(request.getParameter("ph2"));
			int ph3 = Integer.parseInt(request.getParameter("ph3"));
			int birth1 = Integer.parseInt(request.getParameter("birth1"));
			int birth2 = Integer.parseInt(request.getParameter("birth2"));
			int birth3 = Integer.parseInt(request.getParameter("birth3"));
			String address = request.getParameter("address");
			
			MemberVo vo_member = new MemberVo(id, pass, name, 
					email1, email2, sent, ph1,
					ph2, ph3, birth1, birth2, birth3, address);
			
			// Only a result of 0 counts as a free id. Any other value shows the error view and
			// nothing is inserted.
			int idcheck = dao.idCheck(id);
			if(idcheck == 0) { 
				dao.insert(vo_member);
				join="welcome";
				
				
			} else { 
				join="error";
			}
		} else if(request.getParameter("join").equals("login")){
			String login_id=request.getParameter("login_id");
			String login_pass=request.getParameter("login_pass"); 
			// A result of 2 is the only one treated as success. Any other value is handed to the
			// page as rst below. selectOne runs whatever rst is.
			int rst = dao.loginCheck(login_id, login_pass);
			HttpSession session = request.getSession();
			MemberVo vo = dao.selectOne(login_id);
			if(rst == 2) {
				session.setAttribute("vo_login", vo);
				session.setAttribute("login_id", vo.getId());
				// The session expires after 3600 seconds of inactivity.
				session.setMaxInactiveInterval(60*60);
				
				// For reserve, returning a null ModelAndView tells Spring MVC the request is
				// handled, so no view is rendered.
				if(uri.equals("reserve")) {
					return null;
				} else {
					// 이 사이트 안의 주소로만 돌아감
					if (uri.contains("agree") || !uri.matches("/[^/\\\\].*")) {
					} else {
						
							// Reached only when uri starts with a single slash followed by a
							// character other than / or \ and does not contain agree. For example,
							// /movie.do redirects, while //x or a uri containing agree falls
							// through to the main page.
							ModelAndView mv = new ModelAndView();
							mv.setViewName("redirect:"+uri);
							return mv;
						
					}
				}
			} 
			// Reached after a failed login or a skipped redirect, so the page can show the login
			// result code.
			request.setAttribute("rst", rst);
			join="main";
		} else if(request.getParameter("join").equals("update")) {
			// The id comes from the session, not the form, so the row updated is the logged-in
			// member's. With no login it is null.
			String id = (String)request.getSession().getAttribute("login_id");
			String pass = request.getParameter("pass"); 
			String name = request.getParameter("name");
			String email1 = request.getParameter("email1");
			String email2 = request.getParameter("email2");
			String sent = request.getParameter("sent");
			int ph1 = Integer.parseInt(request.getParameter("ph1")); 
			int ph2 = Integer.parseInt(request.getParameter("ph2"));
			int ph3 = Integer.parseInt(request.getParameter("ph3"));
			int birth1 = Integer.parseInt(request.getParameter("birth1"));
			int birth2 = Integer.parseInt(request.getParameter("birth2"));
			int birth3 = Integer.parseInt(request.getParameter("birth3"));
			String address = request.getParameter("address");
			
			
			MemberVo vo = new MemberVo(id, pass, name, 
					email1, email2, sent, ph1,
					ph2, ph3, birth1, birth2, birth3, address);
			
			vo.setId(id);
			int result_up = dao.update(vo);
			// A result of -1 is treated as failure, which leaves join null.
			if(result_up!=-1) {
				join="update";
			}
		} //지울때
		else if(request.getParameter("join").equals("goodbye")) {
			String id = (String)request.getSession().getAttribute("login_id");
			int result_bye = dao.delete(id);
			if(result_bye!=-1) {
				// getSession(false) avoids creating a fresh session just to invalidate it.
				HttpSession session = request.getSession(false);
				if(session != null) session.invalidate();
				join="goodbye";
			}
		} else if(request.getParameter("join").equals("logout")) {
			HttpSession session = request.getSession(false);
			if(session != null) session.invalidate();
		}
		// The chosen join value travels as a query string inside the view name.
		ModelAndView mv = new ModelAndView("cgb_main.jsp?join="+join);
		mv.addObject("avi_idx",avi_idx);
		mv.addObject("vo_review",vo_re);
		mv.addObject("vo_rate", vo_rate_rank);
		mv.addObject("m_content", m_content);
		mv.addObject("m_avi", m_avi);
		
		return mv;
	}
	
	@RequestMapping("/find_id.do")
	public ModelAndView find_id(String name, String email1, String email2){
		MemberVo findId_vo = dao.findId(name, email1, email2);
		ModelAndView mv = new ModelAndView("/content/join/find_id.jsp");
		// When no member matches, the page gets the flag result_ = 0 instead of a member.
		if(findId_vo != null) {
			mv.addObject("findId",findId_vo);
		} else{
			int result = 0;
			mv.addObject("result_",result);
		}
		return mv;
	}
	
	@RequestMapping("/find_pwd.do")
	public ModelAndView find_pwd(String id, String name, String email1, String email2){
		MemberVo findPwd_vo = dao.findPwd(id, name, email1, email2);
		ModelAndView mv = new ModelAndView("/content/join/find_pwd.jsp");
		// When no member matches, the flag is named result__, with two underscores, to keep it
		// apart from the id lookup's result_.
		if(findPwd_vo != null) {
			mv.addObject("findPwd",findPwd_vo);
		} else{
			int result = 0;
			mv.addObject("result__",result);
		}
		return mv;
	}
	
	//아이디 체크
	@RequestMapping("/id_check.do")
	public ModelAndView id_check(String id) {
		// Reads id directly from the request, overriding whatever Spring bound to the argument.
		id = request.getParameter("id");
		int idcheck = dao.idCheck(id);
		ModelAndView mv = new ModelAndView("content/join/id_check.jsp");
		mv.addObject("idcheck",idcheck);
		return mv;
	}
	
	@RequestMapping("/my_page_reserve_chk.do")
	public ModelAndView my_page_reserve_chk() {
		int res = 0;
		String id = (String)request.getSession().getAttribute("login_id");
		List<ReserveTicketVo> list_re_ticket = new ArrayList<ReserveTicketVo>();
		// res becomes 1 when the member has at least one reservation and 0 otherwise, so the page
		// can choose between the list and an empty notice.
		list_re_ticket = dao.selectReserve(id);
		if(list_re_ticket.size() != 0) {			
			res = 1;
		} else {
			res = 0;
		}
		String loca1[] = {"서울시","경기도","충청도","전라도","경상도","강원도"};
		String loca2[] = {"동부권","서부권","남부권","북부권"};
		String loca3[] = {"1호점","2호점","3호점","4호점","5호점"};
		
		
		ModelAndView mv = new ModelAndView("content/join/my_page.jsp");
		for(int i = 0; i < list_re_ticket.size(); i++) {
			String location = list_re_ticket.get(i).getLoca();
			// Each loca code holds three 1-based digits at positions 0, 2 and 4; positions 1 and 3
			// are skipped. A code such as 2_3_1 maps to loca1[1], loca2[2] and loca3[0], and each
			// part ends in a space.
			String location1 = loca1[Integer.parseInt(location.substring(0, 1)) - 1] + " ";
			String location2 = loca2[Integer.parseInt(location.substring(2, 3)) - 1] + " ";
			String location3 = loca3[Integer.parseInt(location.substring(4, 5)) - 1] + " ";
			list_re_ticket.get(i).setLoca(location1 + location2 + location3);
		}
		
		mv.addObject("my","reserve_chk");
		mv.addObject("vo_re_ticket",list_re_ticket);
		mv.addObject("res",res);
		
		// With no idx, or no login, the list is just displayed. With both, the reservation is
		// cancelled.
		String idx = request.getParameter("idx");
		if (idx == null || id == null) return mv;
		int reserve_idx = Integer.parseInt(idx);
		// Deletion is keyed by both the reservation idx and the session id.
		dao.deleteReserve(reserve_idx,id);
		
		HttpSession session = request.getSession();
		MemberVo vo_member =(MemberVo)session.getAttribute("vo_login");
		// Reloads the member and replaces the session copy so later pages see current data. This
		// reads vo_login, so it needs a logged-in session.
		vo_member = dao.selectOne(vo_member.getId());
		session.setAttribute("vo_login", vo_member);
		// Redirecting reloads the list without idx, so refreshing the page does not send the
		// cancellation again.
		return new ModelAndView("redirect:my_page_reserve_chk.do");
	}
	
	@RequestMapping("/my_page_up.do")
	public ModelAndView my_page_up() {
		List<Integer> yearList = new ArrayList<Integer>();
		// The same 2014-to-1900 year list as the sign-up form, for the edit form's birth-year
		// field.
		for(int i=2014; i>=1900; i--) yearList.add(i);
		ModelAndView mv = new ModelAndView("content/join/my_page.jsp");
		mv.addObject("yearList", yearList);
		mv.addObject("my","my_page_up");
		return mv;
	}
	
	@RequestMapping("/admin_page.do")
	public ModelAndView admin_page() {
		// The shared my_page view switches its section on the my attribute; here it is admin.
		ModelAndView mv = new ModelAndView("content/join/my_page.jsp");
		mv.addObject("my","admin");
		return mv;
	}
}
