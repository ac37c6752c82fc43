<%@ include file="/content/menu.jspf"%>
<c:if test="${rst == 0}"><p>존재하지 않는 아이디입니다.</p></c:if>
<c:if test="${rst == 1}"><p>비밀번호가 일치하지 않습니다.</p></c:if>
<c:choose>
	<c:when test="${param.join == 'agree'}">
		<h2>이용약관</h2>
		<p>CGB 회원은 예매 및 게시판 이용 시 관련 법령과 본 약관을 지켜야 하며, 입력한 개인정보는 회원 관리와 예매 확인에만 사용됩니다.</p>
		<a href="cgb_main.do?join=join">동의합니다</a>
	</c:when>
	<c:when test="${param.join == 'join'}">
		<h2>회원가입</h2>
		<jsp:include page="/content/join/member_form.jsp"/>
	</c:when>
	<c:when test="${param.join == 'welcome'}"><h2>${param.name}님, 가입을 환영합니다.</h2></c:when>
	<c:when test="${param.join == 'error'}"><h2>이미 사용 중인 아이디입니다.</h2><a href="cgb_main.do?join=join">다시 가입하기</a></c:when>
	<c:when test="${param.join == 'update'}"><h2>회원정보가 수정되었습니다.</h2></c:when>
	<c:when test="${param.join == 'goodbye'}"><h2>탈퇴되었습니다. 그동안 이용해 주셔서 감사합니다.</h2></c:when>
	<c:otherwise>
		<iframe ${m_avi[avi_idx]}></iframe>
		<h3>예매 순위</h3>
		<ol>
		<c:forEach var="vo" items="${vo_rate}" varStatus="s">
			<li><a href="reserve_info.do?idx=${vo.idx}">${vo.name}</a> (예매 ${vo.tick}) - ${m_content[s.index]}...</li>
		</c:forEach>
		</ol>
		<h3>평점 순위</h3>
		<ol>
		<c:forEach var="vo" items="${vo_review}">
			<li><a href="reserve_info.do?idx=${vo.idx}">${vo.name}</a> (평점 ${vo.review})</li>
		</c:forEach>
		</ol>
	</c:otherwise>
</c:choose>
</body></html>
