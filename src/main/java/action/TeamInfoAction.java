/*
 * Opens the team information page; the DAO and request fields are not read by its one handler.
 */
package action;

import dao.ReserveDao;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class TeamInfoAction {
	
	ReserveDao dao;
	
	public void setDao(ReserveDao dao) {
		this.dao = dao;
	}

	@Autowired
	HttpServletRequest request; 
	
	@RequestMapping("/team_info.do")
	public ModelAndView team_info_main(){
		ModelAndView mv = new ModelAndView("/content/team_info/cgb_team_info_main.jsp");
		return mv;
	}
}
