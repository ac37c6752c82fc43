<%@ include file="/content/menu.jspf"%>
<c:choose>
	<c:when test="${my == 'my_page_up'}">
		<h2>회원정보 수정</h2>
		<jsp:include page="/content/join/member_form.jsp"/>
		<a href="cgb_main.do?join=goodbye&id=${sessionScope.vo_login.id}" onclick="return confirm('탈퇴하시겠습니까?')">회원 탈퇴</a>
	</c:when>
	<c:when test="${my == 'admin'}">
		<h2>관리자 페이지</h2>
		<a href="reserve_query.do">자유게시판 샘플 글 10000개 만들기</a>
	</c:when>
</c:choose>
</body></html>
