<%@ include file="/content/menu.jspf"%>
<c:choose>
	<c:when test="${my == 'my_page_up'}">
		<h2>회원정보 수정</h2>
		<jsp:include page="/content/join/member_form.jsp"/>
		<a href="cgb_main.do?join=goodbye" onclick="return confirm('탈퇴하시겠습니까?')">회원 탈퇴</a>
	</c:when>
	<c:when test="${my == 'reserve_chk'}">
		<h2>예매 확인</h2>
		<c:if test="${res == 0}"><p>예매 내역이 없습니다.</p></c:if>
		<c:forEach var="t" items="${vo_re_ticket}">
			<p><img src="${t.pic_url}" width="40"> ${t.name} ${t.mm}월 ${t.dd}일 좌석 ${t.sitno} ${t.loca}
			<a href="my_page_reserve_chk.do?idx=${t.idx}">예매 취소</a></p>
		</c:forEach>
	</c:when>
	<c:when test="${my == 'admin'}">
		<h2>관리자 페이지</h2>
		<a href="reserve_query.do">자유게시판 샘플 글 10000개 만들기</a>
	</c:when>
</c:choose>
</body></html>
